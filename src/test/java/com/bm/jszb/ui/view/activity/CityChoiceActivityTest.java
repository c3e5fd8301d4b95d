/*
 * Checks CityChoiceActivity's two dialogs, each with a NumberPicker and a 确定 button: the first
 * picks a province, the second a city, and the screen then finishes with RESULT_OK and the choice
 * in the RESULT_CONTENT extra. Province and city come back joined by a space, while choosing 上海市
 * twice yields just 上海市.
 */
package com.bm.jszb.ui.view.activity;

import static com.bm.jszb.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Choosing the user's city: a province first, then one of its cities. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceActivityTest {

    @Test
    public void theChosenProvinceAndCityAreHandedBack() {
        CityChoiceActivity activity = Robolectric.buildActivity(CityChoiceActivity.class).setup().get();
        choose(ShadowDialog.getLatestDialog(), "广东省");
        choose(ShadowDialog.getLatestDialog(), "深圳市");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广东省 深圳市", shadowOf(activity).getResultIntent().getStringExtra("RESULT_CONTENT"));
    }

    @Test
    public void aMunicipalityIsHandedBackByItsOwnName() {
        CityChoiceActivity activity = Robolectric.buildActivity(CityChoiceActivity.class).setup().get();
        choose(ShadowDialog.getLatestDialog(), "上海市");
        choose(ShadowDialog.getLatestDialog(), "上海市");
        assertEquals("上海市", shadowOf(activity).getResultIntent().getStringExtra("RESULT_CONTENT"));
    }

    /** Turns the picker of the dialog to the option and presses 确定. */
    private static void choose(Dialog dialog, String option) {
        View root = dialog.findViewById(android.R.id.content);
        NumberPicker picker = find(root, NumberPicker.class, null);
        // Uses the option's index in the displayed values as the picker value, so the option must
        // be listed and the picker's values must start at 0.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(option));
        click(find(root, TextView.class, "确定"));
    }

    /**
     * Depth-first search for the first view of the type whose text equals text, or of the type
     * alone when text is null; a non-null text needs a TextView type, since the match casts to
     * TextView.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Does not descend into a NumberPicker, so the picker's own inner views are never returned
        // for a TextView search.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view in the tree matches.
        return null;
    }
}
