/*
 * Checks that the picture viewer, started through its static starter with three paths and index 1,
 * opens on page 1 and shows "2/3". After the pager moves to the last page it shows "3/3", so the
 * indicator follows page changes with a one-based count.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bm.jszb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The picture viewer opens at the tapped picture and counts the pages. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void theViewerOpensAtTheTappedPictureAndFollowsTheSwipes() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is built by the starter and captured from the launching activity, then used
        // to build the viewer, so the extras are the ones the starter writes.
        ImagePagerActivity.startImagePagerActivity(from, Arrays.asList("a.jpg", "b.jpg", "c.jpg"), 1, null);
        Intent start = shadowOf(from).getNextStartedActivity();

        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, start).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_image);
        TextView indicator = (TextView) activity.findViewById(R.id.tv_indicator);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        // Moving the pager to index 2 must update the indicator at once to 2 + 1 over the three
        // pictures.
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }
}
