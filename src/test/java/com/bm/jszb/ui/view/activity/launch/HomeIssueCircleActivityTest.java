package com.bm.jszb.ui.view.activity.launch;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.junit.Assert.assertEquals;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.ui.view.activity.showcircle.IssueActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The post chooser behind the tab bar's centre button: text, photo or video. */
@RunWith(RobolectricTestRunner.class)
public class HomeIssueCircleActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void theVideoChoiceOpensThePostScreenOnItsVideoDialog() throws Exception {
        MainActivity main = UserSteps.startApp();
        click(main, R.id.iv_center);
        HomeIssueCircleActivity chooser = next(main, HomeIssueCircleActivity.class);
        shownText(chooser.findViewById(R.id.ll_text), "文字");
        shownText(chooser.findViewById(R.id.ll_photo), "照片");
        shownText(chooser.findViewById(R.id.ll_video), "视频");

        click(chooser, R.id.ll_video);
        IssueActivity issue = next(chooser, IssueActivity.class);
        assertEquals(IssueActivity.NEED_VIDEO, issue.getIntent().getIntExtra(IssueActivity.NEED_TYPE, 0));
        shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传");
    }
}
