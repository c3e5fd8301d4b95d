/*
 * Logs a seed user in, builds the hot-search activity under Robolectric, types a key into the
 * search field and presses the keyboard action. It then waits for the result list to fill and
 * checks the hot tags and the list. The backend is started once before the class and stopped after
 * it.
 */
package com.bm.jszb.ui.view.activity.magazine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.UserSteps;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Article search of the LGC hot-search screen, through its presenter, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MagazineHotSearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void aSubmittedKeyReplacesTheHotTagsWithTheMatchingArticles() throws Exception {
        SeedUsers.login("13800000001");
        // setup() drives the activity through create, start and resume, so its views exist for the
        // findViewById calls below.
        MagazineHotSearchActivity activity = Robolectric.buildActivity(MagazineHotSearchActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.pull_refresh);
        final ListView list = pull.getRefreshView();
        EditText search = (EditText) activity.findViewById(R.id.et_search);

        search.setText("深蹲");
        // Pressing the keyboard action submits the typed key, much as a user does on the soft
        // keyboard.
        UserSteps.pressKeyboardAction(search);
        // The result arrives asynchronously, so the test waits until the adapter holds a row
        // before it checks anything.
        RunningBackend.await(() -> list.getAdapter().getCount() > 0);
        // Once results show, the hot-tag block must be hidden, not merely covered by the list.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hot_tag_container).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        // For this key, the seeded data matches exactly one article, and its id is 9001.
        assertEquals(9001, ((SteroidArticleBean) list.getAdapter().getItem(0)).id);
    }
}
