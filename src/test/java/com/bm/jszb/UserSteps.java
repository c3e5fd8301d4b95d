package com.bm.jszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.bean.UserBean;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.launch.LoginActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What a user does, under Robolectric: starts the app from its launcher, logs in through the login
 * screen, types into and clicks views that are shown, goes to the screen that opens and back.
 */
public final class UserSteps {

    /** Each screen opened for a result by {@link #next}, with the screen that opened it and the request code. */
    private static final Map<Activity, Object[]> OPENED_BY = new HashMap<>();

    private UserSteps() {
    }

    /**
     * The launcher activity of the manifest, as the system starts it, with no one logged in (the app
     * keeps its preferences in a static, so an earlier test's user would still be).
     */
    public static MainActivity startApp() {
        logOut();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Starts the app and logs in through the login screen that the Mine tab opens (seed password 123456). */
    public static MainActivity startLoggedIn(String mobile) throws Exception {
        MainActivity main = startApp();
        click(main, R.id.tab_mine);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        RunningBackend.await(login::isFinishing);
        assertTrue("login failed", login.isFinishing());
        back(login);
        RunningBackend.settle();
        return main;
    }

    /** Clicks a view as a user does: it must be shown and have a size. Then lets the main looper turn. */
    public static void click(View view) {
        assertNotNull(view);
        assertTrue("not shown: " + name(view), view.isShown());
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // a view shown just now is laid out in the next frame, before a user can see it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
        assertTrue("no size: " + name(view), view.getWidth() > 0 && view.getHeight() > 0);
        openButterknifesClickGuard();
        assertTrue("nothing happens on a click of " + name(view), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the row at position of a shown list or grid as a finger does, scrolling to it first. */
    public static void clickItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            scrollTo(list, position);
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("no row " + position + " in " + name(list), row);
        assertTrue("not shown: row " + position + " of " + name(list), row.isShown());
        openButterknifesClickGuard();
        tap(row);
    }

    /** A finger's tap at the centre of the view's visible part: a down and an up touch sent through its window. */
    private static void tap(View view) {
        Rect visible = new Rect();
        assertTrue("not on the screen: " + name(view), view.getGlobalVisibleRect(visible));
        long downTime = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                    visible.exactCenterX(), visible.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // a list shows the row pressed for a moment before it clicks it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view that shows the text. */
    public static void clickText(Activity activity, String text) {
        click(shownText(activity.getWindow().getDecorView(), text));
    }

    /** The shown view under root whose text is the given one, or fails. */
    public static TextView shownText(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no shown view reads " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a shown field. */
    public static void type(Activity activity, int id, String text) {
        type((TextView) activity.findViewById(id), text);
    }

    /** The screen that `from` opened last, created as the system does; it must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        boolean isForResult = forResult != null && forResult.intent == intent;
        if (isForResult) {
            shadowOf(from).getNextStartedActivityForResult();
        }
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        if (isForResult) {
            OPENED_BY.put(screen, new Object[]{from, forResult.requestCode});
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Leaves a screen opened by {@link #next} (finishing it if it has not) and hands its result to its opener. */
    public static void back(Activity screen) {
        if (!screen.isFinishing()) {
            screen.finish();
        }
        Object[] opener = OPENED_BY.remove(screen);
        if (opener != null) {
            shadowOf((Activity) opener[0]).callOnActivityResult((Integer) opener[1],
                    shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Butterknife takes one click per main-looper turn, behind one guard for the whole process: a
     * click of an earlier test whose looper has gone may have left it closed.
     */
    private static void openButterknifesClickGuard() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    /** Forgets the user that an earlier test of the run logged in (the app keeps its preferences in a static). */
    private static void logOut() {
        SharedPreferencesUtils.setUserInfo(new UserBean());
    }

    /** Types into a shown field found under root (for rows that repeat the same field id). */
    public static void type(View root, int id, String text) {
        type((TextView) root.findViewById(id), text);
    }

    /** Types into a shown field that the caller found, such as the input inside a compound view. */
    public static void type(TextView field, String text) {
        assertNotNull(field);
        assertTrue("not shown: " + name(field), field.isShown());
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the keyboard's action key in a shown field as a phone's keyboard does: the action that
     * the field declares, or an enter key where the field takes more than one line.
     */
    public static void pressKeyboardAction(TextView field) {
        assertNotNull(field);
        assertTrue("not shown: " + name(field), field.isShown());
        field.requestFocus();
        EditorInfo editor = new EditorInfo();
        InputConnection keyboard = field.onCreateInputConnection(editor);
        if ((editor.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
            keyboard.performEditorAction(editor.imeOptions & EditorInfo.IME_MASK_ACTION);
        } else {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ticks a shown check box or radio button as a tap does; it may have no click listener of its own. */
    public static void check(CompoundButton button) {
        assertNotNull(button);
        assertTrue("not shown: " + name(button), button.isShown());
        openButterknifesClickGuard();
        button.performClick();
        assertTrue("not checked: " + name(button), button.isChecked());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown view under root reads the text (for waiting until a screen shows it). */
    public static boolean showsText(View root, String text) {
        return find(root, text) != null;
    }

    /** Whether the view, or a view inside it, is a shown image view showing a loaded picture (not a placeholder shape, nor nothing). */
    public static boolean showsPicture(View view) {
        if (view instanceof ImageView && view.isShown()) {
            Drawable picture = ((ImageView) view).getDrawable();
            // a loaded picture fades in over the placeholder
            if (picture instanceof LayerDrawable && ((LayerDrawable) picture).getNumberOfLayers() > 1) {
                picture = ((LayerDrawable) picture).getDrawable(1);
            }
            // a picture in a square view comes wrapped (Glide's SquaringDrawable)
            picture = picture == null ? null : picture.getCurrent();
            return picture instanceof GlideBitmapDrawable || picture instanceof BitmapDrawable;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** 本地上传 in the open picture choice dialog of `from`, then the device's first picture, handed back to `from`. */
    public static void pickFirstPicture(Activity from) {
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        SelectPictureActivity pick = next(from, SelectPictureActivity.class);
        clickItem((GridView) pick.findViewById(R.id.gv_picture), 0);
        click(pick, R.id.tv_right);
        back(pick);
    }

    /** Scrolls a shown list until the row at position is on the screen, as a user's swipe does. */
    public static void scrollTo(AdapterView<?> list, int position) {
        assertTrue("not shown: " + name(list), list.isShown());
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

