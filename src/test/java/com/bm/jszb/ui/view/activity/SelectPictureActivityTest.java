/*
 * Checks SelectPictureActivity over pictures added to the device media: the grid lists them all,
 * clicks beyond the asked maximum are not taken, and confirming finishes with result code 125 and
 * the chosen paths in "intent_selected_picture". Confirming with nothing picked must leave the
 * screen open.
 */
package com.bm.jszb.ui.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Picking pictures from the device's images: at most the asked number, handed back with result code 125. */
@RunWith(RobolectricTestRunner.class)
public class SelectPictureActivityTest {

    @Test
    public void atMostTheAskedNumberIsPickedAndHandedBack() throws Exception {
        String a = DeviceMedia.addPicture("a.jpg", 8, 8).getAbsolutePath();
        DeviceMedia.addPicture("b.jpg", 8, 8);
        String c = DeviceMedia.addPicture("c.jpg", 8, 8).getAbsolutePath();
        // the chat screen asks with the number as a String
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class)
                .putExtra("intent_max_num", "2");
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class, start).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv_picture);
        // The grid shows all three added pictures even though only two may be picked.
        assertEquals(3, grid.getAdapter().getCount());

        UserSteps.clickItem(grid, 0);
        UserSteps.clickItem(grid, 2);
        // This third click comes after two pictures are taken, so with a maximum of 2 it must add
        // nothing.
        UserSteps.clickItem(grid, 1);
        UserSteps.click(activity, R.id.tv_right);

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(125, shadow.getResultCode());
        // The result holds exactly c's and a's paths, in that order; b's path is left out.
        assertEquals(Arrays.asList(c, a),
                shadow.getResultIntent().getStringArrayListExtra("intent_selected_picture"));
    }

    @Test
    public void nothingPickedKeepsTheScreenOpen() {
        // Started without extras; tv_right with no picture picked must not finish the screen.
        SelectPictureActivity activity = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        UserSteps.click(activity, R.id.tv_right);
        assertFalse(activity.isFinishing());
    }
}
