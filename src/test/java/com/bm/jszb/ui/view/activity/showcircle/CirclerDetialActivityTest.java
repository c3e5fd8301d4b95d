package com.bm.jszb.ui.view.activity.showcircle;

import static com.bm.jszb.UserSteps.clickText;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.adapter.showcircle.MomentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The circle details screen (opened by no other screen): its 评论 view writes a comment. */
@RunWith(RobolectricTestRunner.class)
public class CirclerDetialActivityTest {

    @Test
    public void theCommentViewAddsAComment() {
        CirclerDetialActivity activity = Robolectric.buildActivity(CirclerDetialActivity.class).setup().get();
        ListView comments = activity.findViewById(R.id.commentList);
        int before = ((MomentAdapter) comments.getAdapter()).getItem(0).mComment.size();

        clickText(activity, "评论");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) input.findViewById(android.R.id.custom)).getChildAt(0)).setText("加油");
        UserSteps.click(input.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals(before + 1, ((MomentAdapter) comments.getAdapter()).getItem(0).mComment.size());
    }
}
