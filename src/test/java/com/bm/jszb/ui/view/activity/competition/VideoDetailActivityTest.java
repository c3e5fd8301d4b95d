package com.bm.jszb.ui.view.activity.competition;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A match video's details, and a vote for it that the server counts once. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void theVideoIsShownAndASecondVoteIsRefused() throws Exception {
        String token = SeedUsers.login("13800000001").getToken();
        RestClient.api().signUpMatchWithVideo(token, "files/squat.mp4", 3001, "小王", "上海", "13800000001", "acc").execute();
        int videoId = BackendServer.store().videos.get(BackendServer.store().videos.size() - 1).getIntValue("videoId");

        SeedUsers.login("13800000002");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("video_id", videoId);
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, start).setup().get();
        final TextView votes = (TextView) activity.findViewById(R.id.tv_votes);
        RunningBackend.await(() -> votes.getText().length() > 0);
        assertEquals("健身教练小王", ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("票数：0", votes.getText().toString());

        activity.findViewById(R.id.btn_vote).performClick();
        RunningBackend.await(() -> "票数：1".equals(votes.getText().toString()));
        assertEquals("票数：1", votes.getText().toString());

        activity.findViewById(R.id.btn_vote).performClick();
        RunningBackend.await(() -> "你已为该视频投过票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("你已为该视频投过票", ShadowToast.getTextOfLatestToast());
        assertEquals("票数：1", votes.getText().toString());
    }
}
