/*
 * Opens the user's posts from the Mine tab, waits for the list to load and checks that a known
 * post is shown. It then taps 发布 and expects the writing screen to open. The backend is started
 * once for the class.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;

import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.showcircle.IssueActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mine -> my posts: one's own posts, and 发布 to write a new one. */
@RunWith(RobolectricTestRunner.class)
public class MyShowCircleActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void ownPostsAreListedAndANewOneIsWrittenFromTheTitleBar() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.ll_mine_trend);
        MyShowCircleActivity mine = next(main, MyShowCircleActivity.class);
        // The rows live in the list view held inside the pull-to-refresh wrapper.
        final ListView list = ((PullToRefreshListView) mine.findViewById(R.id.ptr_list_view)).getRefreshView();
        // Rows appear only after the backend answers.
        RunningBackend.await(() -> list.getChildCount() > 0);
        shownText(list, "今天的训练计划：深蹲五组");

        UserSteps.clickText(mine, "发布");
        // Taking the next activity as IssueActivity checks that 发布 opens the writing screen.
        next(mine, IssueActivity.class);
    }
}
