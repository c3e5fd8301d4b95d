package com.bm.jszb.ui.view.activity.find;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hot-group list and the hot-group search, through their presenters, against the backend stand-in. */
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

    @Before
    public void logIn() throws Exception {
        SeedUsers.login("13800000002");
    }

    @Test
    public void hotGroupsAreListedWhenTheScreenOpens() throws Exception {
        HotGroupActivity activity = Robolectric.buildActivity(HotGroupActivity.class).setup().get();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ptr_list_view)).getRefreshView();
        RunningBackend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("深蹲打卡群", ((GroupBean) list.getAdapter().getItem(0)).getGroupName());
    }

    @Test
    public void aSubmittedKeyListsTheMatchingGroups() throws Exception {
        HotGroupSearchActivity activity = Robolectric.buildActivity(HotGroupSearchActivity.class).setup().get();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.ptf_refresh)).getRefreshView();
        EditText search = (EditText) activity.findViewById(R.id.et_search);

        search.setText("深蹲");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RunningBackend.await(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("深蹲打卡群", ((GroupBean) list.getAdapter().getItem(0)).getGroupName());
    }
}
