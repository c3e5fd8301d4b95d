/*
 * Exercises BaseActivity with a minimal subclass and a presenter that log each hook into one
 * static list, so a test can compare the exact order of calls. Creation must attach the presenter
 * to the screen, read the intent, bind the views and resume the presenter, and the screen must sit
 * on ActivityManager's stack from creation until destroy. toLoginActivity must open LoginActivity
 * and turn its result into onLoginFail or onLoginSuccess.
 */
package com.bm.jszb.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bm.jszb.ui.view.activity.launch.LoginActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The screen base: presenter binding, intent and lifecycle order, the login round trip, the stack. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Static and shared by both tests, so each test clears it before the calls it checks.
     */
    static final List<String> calls = new ArrayList<>();

    /**
     * Logs attach, resume and destroy, and keeps the view it was attached to for the identity
     * check.
     */
    public static class RecordingPresenter extends BasePresenter<IBaseConnectP2V> {
        IBaseConnectP2V attachedView;

        @Override
        public void attachView(IBaseConnectP2V view, android.content.Context context) {
            super.attachView(view, context);
            attachedView = view;
            calls.add("attach");
        }

        @Override
        public void onResume() {
            calls.add("presenter.resume");
        }

        @Override
        public void onDestroy() {
            calls.add("presenter.destroy");
        }
    }

    /**
     * Uses a framework layout and returns itself as the view interface, so the presenter is
     * attached to the activity itself.
     */
    public static class Screen extends BaseActivity<IBaseConnectP2V, RecordingPresenter> {
        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecordingPresenter getPresenter() {
            return new RecordingPresenter();
        }

        @Override
        public IBaseConnectP2V getIBaseConnect() {
            return this;
        }

        @Override
        protected void initIntent(Intent intent) {
            // Logs the extra "k" and whether mPresenter is already set, which shows that the
            // presenter exists before initIntent runs.
            calls.add("intent:" + intent.getStringExtra("k") + ",presenter=" + (mPresenter != null));
        }

        @Override
        public void onBindView(Bundle savedInstanceState) {
            // Logs whether mContext is this activity at the time views are bound.
            calls.add("bind:" + (mContext == this));
        }

        @Override
        protected void onLoginSuccess() {
            calls.add("loginSuccess");
        }

        @Override
        protected void onLoginFail() {
            calls.add("loginFail");
        }
    }

    @Test
    public void createsBindsAndTracksTheScreen() {
        calls.clear();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class,
                new Intent().putExtra("k", "v")).setup();
        Screen screen = controller.get();
        // Setup must produce attach, then the intent read with the presenter in place, then
        // binding, then the presenter's resume, in that order.
        assertEquals("[attach, intent:v,presenter=true, bind:true, presenter.resume]", calls.toString());
        assertSame(screen, screen.mPresenter.attachedView);
        assertTrue(ActivityManager.getInstance().getActivityStack().contains(screen));

        // Running the lifecycle to destroy must call the presenter's onDestroy and take the screen
        // off the stack.
        controller.pause().stop().destroy();
        assertTrue(calls.contains("presenter.destroy"));
        assertFalse(ActivityManager.getInstance().getActivityStack().contains(screen));
    }

    @Test
    public void loginOpenedByTheScreenReportsItsOutcome() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Cleared after setup so only the two login outcomes are logged.
        calls.clear();
        ShadowActivity shadow = shadowOf(screen);

        screen.toLoginActivity();
        Intent login = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled login result maps to onLoginFail; the second round trip returns RESULT_OK
        // and maps to onLoginSuccess.
        shadow.receiveResult(login, Activity.RESULT_CANCELED, null);
        screen.toLoginActivity();
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals("[loginFail, loginSuccess]", calls.toString());
    }
}
