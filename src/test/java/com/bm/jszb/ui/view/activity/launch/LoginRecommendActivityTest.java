package com.bm.jszb.ui.view.activity.launch;

import static com.bm.jszb.UserSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After a first login the recommended users are listed and can all be followed at once. */
@RunWith(RobolectricTestRunner.class)
public class LoginRecommendActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void followAllFollowsEveryRecommendedUser() throws Exception {
        SeedUsers.login("13800000003");
        LoginRecommendActivity activity = Robolectric.buildActivity(LoginRecommendActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_recommend);
        RunningBackend.await(() -> list.getAdapter().getCount() > 0);
        int recommended = list.getAdapter().getCount();
        assertTrue(recommended > 0);

        click(activity, R.id.btn_follow_all);
        RunningBackend.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(BackendServer.store().isFollowing(1003, 1001));
        assertTrue(BackendServer.store().isFollowing(1003, 1002));
        assertEquals(2, recommended);
    }
}
