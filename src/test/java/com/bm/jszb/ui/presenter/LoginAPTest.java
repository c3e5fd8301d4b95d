/*
 * Runs LoginAP against the backend that RunningBackend starts once for the class. FakeLoginView
 * records what the presenter hands back to its view. Each test resets the stored user, attaches a
 * new presenter to a fresh activity and starts a login. It then waits with RunningBackend.await
 * until the view, a toast or a started activity shows the result. Mobile login, third-party login
 * without a bound mobile, and third-party login with a taken nickname are each followed to their
 * outcome.
 */
package com.bm.jszb.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.bm.jszb.App;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.ILoginACB;
import com.bm.jszb.ui.view.activity.launch.UpdateNicknameActivity;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Mobile and third-party login of LoginAP against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginAPTest {

    private Activity activity;
    private FakeLoginView view;
    private LoginAP presenter;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Before
    public void setUp() {
        // An empty UserBean replaces whatever user an earlier test left in shared preferences.
        SharedPreferencesUtils.setUserInfo(new UserBean());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new FakeLoginView();
        presenter = new LoginAP();
        // Attaching gives the presenter the view it reports to and the activity from which it
        // starts other screens.
        presenter.attachView(view, activity);
    }

    @Test
    public void mobileLoginSendsTheEncryptedPasswordKeepsTheUserAndRefusesAWrongPassword() throws Exception {
        // The account is registered with the encrypted, trimmed form of the password, and the
        // password passed to LoginSuccess must equal it.
        String encrypted = DESedeUtil.encrypt3DES("secret1".getBytes()).trim();
        assertEquals(0, RestClient.api().registerAccount(encrypted, "13911110001", 1).execute().body().getCode());

        presenter.loginByMobile("13911110001", "secret1");
        // Waits until the view records the asynchronous login result.
        RunningBackend.await(() -> view.loggedIn != null);
        assertEquals(encrypted, view.password);
        // The token is kept in App and also in the user handed to the view.
        assertNotNull(App.getInstance().getToken());
        assertEquals(App.getInstance().getToken(), view.loggedIn.getToken());

        // Cleared so that a wrongful success for the bad password would show up.
        view.loggedIn = null;
        presenter.loginByMobile("13911110001", "wrong-1");
        // A wrong password ends in the toast 密码错误 and never reaches LoginSuccess.
        RunningBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(view.loggedIn);
    }

    @Test
    public void thirdPartyLoginWithoutMobileAsksForBindingAndLogsInOnceBound() throws Exception {
        // This third-party uid has no mobile bound, so the presenter asks the view to bind one
        // instead of logging in.
        presenter.loginByOtherAPP("qq-uid-1", "新来的甲", "女", "", 1);
        RunningBackend.await(() -> view.toBind != null);
        // The open-type value given to the view is the request code REQUEST_BIND_MOBILE.
        assertEquals(LoginAP.REQUEST_BIND_MOBILE, view.bindRequest);
        assertNull(view.loggedIn);

        // BindMobileActivity keeps the bound user and answers RESULT_OK
        SharedPreferencesUtils.setUserInfo(view.toBind);
        // With the bound user stored, the replayed RESULT_OK makes the presenter finish the login
        // with that user.
        presenter.onActivityResult(LoginAP.REQUEST_BIND_MOBILE, Activity.RESULT_OK, null);
        assertEquals(view.toBind.getId(), view.loggedIn.getId());
    }

    @Test
    public void thirdPartyLoginWithATakenNicknameOpensTheNicknameScreen() throws Exception {
        // With a nickname that is taken, the presenter opens UpdateNicknameActivity for a result
        // and passes the third-party data under THIRD_BEAN.
        presenter.loginByOtherAPP("wx-uid-2", "健身教练小王", "男", "", 2);
        ShadowActivity shadow = shadowOf(activity);
        // Waits until the activity's shadow has recorded a start for result.
        RunningBackend.await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(UpdateNicknameActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(LoginAP.REQUEST_UPDATE_NICKNAME, started.requestCode);
        assertNotNull(started.intent.getParcelableExtra(UpdateNicknameActivity.THIRD_BEAN));
    }

    /**
     * Implements ILoginACB by storing what the presenter delivers; the navigation callbacks do
     * nothing.
     */
    private static class FakeLoginView implements ILoginACB {
        UserBean loggedIn;
        String password;
        UserBean toBind;
        /**
         * -1 means loginErrorByNoBindMobile has not been called.
         */
        int bindRequest = -1;

        @Override
        public void LoginSuccess(String account, UserBean userBean, String password, Dialog dialog) {
            this.loggedIn = userBean;
            this.password = password;
        }

        @Override
        public void loginErrorByNoBindMobile(int openType, UserBean map) {
            this.bindRequest = openType;
            this.toBind = map;
        }

        @Override
        public void toRecommendActivity() {
        }

        @Override
        public String getPushId() {
            // The push id sent with each login: the same "device" string that the backend tests
            // use.
            return "device";
        }

        @Override
        public void toLoginActivity() {
        }

        @Override
        public void back() {
        }
    }
}
