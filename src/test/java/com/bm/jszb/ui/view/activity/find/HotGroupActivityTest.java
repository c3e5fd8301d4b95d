/*
 * Walks a logged-in user from the Find tab to the hot group list and then to its search screen. It
 * checks that a seeded group appears in both, and that a key matching nothing hides the list and
 * shows the empty message. The backend starts once for the class, and each step waits with
 * RunningBackend.await for its reply.
 */
package com.bm.jszb.ui.view.activity.find;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find tab -> hot groups -> 搜索 -> a key, then one that finds nothing, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotGroupActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void hotGroupsAreListedAndSearchedAndASearchThatFindsNothingSaysSo() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000002");
        click(main, R.id.tab_find);
        click(main, R.id.prt_hot_group);
        HotGroupActivity hot = next(main, HotGroupActivity.class);
        ListView groups = ((PullToRefreshListView) hot.findViewById(R.id.ptr_list_view)).getRefreshView();
        // The adapter can still be null before the first load, so it is checked before its count.
        RunningBackend.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        assertEquals("深蹲打卡群", ((GroupBean) groups.getAdapter().getItem(0)).getGroupName());

        // The title bar's right action opens the group search.
        click(hot, R.id.tv_right);
        HotGroupSearchActivity search = next(hot, HotGroupSearchActivity.class);
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.ptf_refresh)).getRefreshView();
        type(search, R.id.et_search, "深蹲");
        UserSteps.pressKeyboardAction(search.findViewById(R.id.et_search));
        // The key 深蹲 is expected to match exactly one group, the same group listed first above.
        RunningBackend.await(() -> found.getAdapter().getCount() > 0);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("深蹲打卡群", ((GroupBean) found.getAdapter().getItem(0)).getGroupName());

        type(search, R.id.et_search, "没有这个群");
        UserSteps.pressKeyboardAction(search.findViewById(R.id.et_search));
        // When nothing matches, the list is hidden rather than left empty, so the wait ends once
        // it is no longer shown.
        RunningBackend.await(() -> !found.isShown());
        // shownText is used to look for the empty message among the window's views.
        shownText(search.getWindow().getDecorView(), "没有找到相关内容");
        assertFalse(found.isShown());
    }
}
