package com.bm.jszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bm.jszb.ui.view.activity.launch.LoginActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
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

    /** The launcher activity of the manifest, as the system starts it. */
    public static MainActivity startApp() {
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
        RunningBackend.await(() -> false);
        return main;
    }

    /** Clicks a view as a user does: it must be shown. Then lets the main looper turn. */
    public static void click(View view) {
        assertNotNull(view);
        assertTrue("not shown: " + name(view), view.isShown());
        openButterknifesClickGuard();
        assertTrue("nothing happens on a click of " + name(view), view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the item at position of a shown list or grid, as a tap on its row does. */
    public static void clickItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("no row " + position + " in " + name(list), row);
        assertTrue("not shown: row " + position + " of " + name(list), row.isShown());
        openButterknifesClickGuard();
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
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
        TextView field = activity.findViewById(id);
        assertNotNull(field);
        assertTrue("not shown: " + name(field), field.isShown());
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that `from` opened last, created as the system does; it must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        if (forResult != null && forResult.intent == intent) {
            shadowOf(from).getNextStartedActivityForResult();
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

    /** Types into a shown field that a widget wraps (such as DeleteEditText's input). */
    public static void type(TextView field, String text) {
        assertNotNull(field);
        assertTrue("not shown: " + name(field), field.isShown());
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
