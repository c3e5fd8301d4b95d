package com.bm.jszb.ui.view.activity.competition;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home -> 赛事 -> an online match: its demo video and its share. */
@RunWith(RobolectricTestRunner.class)
public class OnLineMatchTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    static OnLineActivity openOnlineMatch(String mobile) throws Exception {
        UserSteps.logOut();
        MainActivity main = UserSteps.startLoggedIn(mobile);
        click(main, R.id.tab_home);
        click(main, R.id.function_to_sport);
        CompetitionActivity competitions = next(main, CompetitionActivity.class);
        final ListView list = ((PullToRefreshListView) competitions.findViewById(R.id.ptf_refresh)).getRefreshView();
        RunningBackend.await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        OnLineActivity match = next(competitions, OnLineActivity.class);
        RunningBackend.await(() -> match.getShareTitle() != null);
        return match;
    }

    @Test
    public void theDemoVideoOfTheMatchOpens() throws Exception {
        OnLineActivity match = openOnlineMatch("13800000002");
        click(match, R.id.iv_demo);
        TextView name = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_demo_name);
        assertTrue(name.isShown());
        assertEquals("健身教练小王", name.getText().toString());
    }

    @Test
    public void theShareOfTheMatchCarriesItsTitleToTheShowCircle() throws Exception {
        OnLineActivity match = openOnlineMatch("13800000002");
        click(match, R.id.tv_right);
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ThirdPartyShareDialog);
        GridView targets = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_share);
        click(targets.getChildAt(1));
        ShareIssueActivity share = next(match, ShareIssueActivity.class);
        assertEquals("线上深蹲挑战", share.getIntent().getStringExtra("title"));
    }
}
