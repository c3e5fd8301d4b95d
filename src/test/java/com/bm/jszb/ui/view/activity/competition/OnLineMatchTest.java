/*
 * Follows a logged-in user to the first online match and checks its detail screen, its share, and
 * two sign-up paths: recording a video with the camera and uploading one from the device.
 * openOnlineMatch is the shared entry point and waits until the match's share title has loaded,
 * and hotList finds the 最热 tab's list. The stub backend's store is shared by the whole class, so
 * the test that adds a video entry clears the store's videos at its end, and uploads are checked
 * by the bytes stored under the URLs the entry names.
 */
package com.bm.jszb.ui.view.activity.competition;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.clickItem;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.dialog.ThirdPartyShareDialog;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.TrimmerActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.fragment.OnLineVideoListFragment;
import com.bm.jszb.widgets.PullToRefreshListView;
import com.bm.jszb.widgets.VideoRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/** Home -> 赛事 -> an online match: its demo video, its share and a sign-up with a recorded video. */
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

    /**
     * Package-private and static so other tests can open a match as any seeded mobile; the
     * competition screen's list is used with no tab chosen, and its first row is opened.
     */
    static OnLineActivity openOnlineMatch(String mobile) throws Exception {
        MainActivity main = UserSteps.startLoggedIn(mobile);
        click(main, R.id.tab_home);
        click(main, R.id.function_to_sport);
        CompetitionActivity competitions = next(main, CompetitionActivity.class);
        final ListView list = ((PullToRefreshListView) competitions.findViewById(R.id.ptf_refresh)).getRefreshView();
        RunningBackend.await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        OnLineActivity match = next(competitions, OnLineActivity.class);
        // A non-null share title marks the match details as loaded.
        RunningBackend.await(() -> match.getShareTitle() != null);
        return match;
    }

    /** The list of the match's 最热 tab. */
    static RecyclerView hotList(OnLineActivity match) {
        // Picks the OnLineVideoListFragment whose FROM argument is 0 and returns its RecyclerView,
        // failing with AssertionError when none is attached.
        for (Fragment f : match.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnLineVideoListFragment && f.getArguments().getInt(OnLineVideoListFragment.FROM) == 0) {
                return ((OnLineVideoListFragment) f).getmPullView().getRefreshView();
            }
        }
        throw new AssertionError("no 最热 list shown");
    }

    @Test
    public void theDemoVideoOfTheMatchOpens() throws Exception {
        OnLineActivity match = openOnlineMatch("13800000002");
        // the header (cover at full width, ..., demo) comes first, then the tabs, then the lists
        assertEquals(match.findViewById(R.id.viewpager).getWidth(), match.findViewById(R.id.iv_bg).getWidth());
        assertTrue(match.findViewById(R.id.tabs).getTop() >= match.findViewById(R.id.iv_demo).getBottom());
        assertTrue(match.findViewById(R.id.viewpager).getTop() >= match.findViewById(R.id.tabs).getBottom());
        // The demo image opens a dialog whose demo name must be visible and read 健身教练小王.
        click(match, R.id.iv_demo);
        TextView name = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_demo_name);
        assertTrue(name.isShown());
        assertEquals("健身教练小王", name.getText().toString());
    }

    @Test
    public void theShareOfTheMatchCarriesItsTitleToTheShowCircle() throws Exception {
        OnLineActivity match = openOnlineMatch("13800000002");
        // tv_right brings up the share dialog later, so the test waits for a ThirdPartyShareDialog
        // before using its target grid.
        click(match, R.id.tv_right);
        RunningBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ThirdPartyShareDialog);
        GridView targets = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_share);
        // Target 1 leads to ShareIssueActivity, which must receive the match title.
        click(targets.getChildAt(1));
        ShareIssueActivity share = next(match, ShareIssueActivity.class);
        assertEquals("线上深蹲挑战", share.getIntent().getStringExtra("title"));
    }

    @Test
    public void aSignUpKeepsTheVideoTheFrameAndTheIdPhotoApart() throws Exception {
        OnLineActivity match = openOnlineMatch("13800000002");
        click(match, R.id.tv_function);
        SignUpOnlineActivity form = next(match, SignUpOnlineActivity.class);
        // tv_restart stays hidden until an ID photo is chosen.
        assertFalse(form.findViewById(R.id.tv_restart).isShown());
        type(form, R.id.et_name, "韩梅梅");
        type(form, R.id.et_phone, "13800000002");
        type(form, R.id.et_alipay_name, "hmm@example.com");
        type(form, R.id.et_address, "上海市浦东新区");

        // The picture added here is expected at grid item 0; its bytes are later compared with the
        // uploaded ID card.
        File idPhoto = DeviceMedia.addPicture("id.jpg", 64, 48);
        click(form, R.id.iv_mine);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        SelectPictureActivity pick = next(form, SelectPictureActivity.class);
        clickItem((GridView) pick.findViewById(R.id.gv_picture), 0);
        click(pick, R.id.tv_right);
        // Backing out of the picker returns its result to the form, after which tv_restart must be
        // shown.
        back(pick);
        assertTrue(form.findViewById(R.id.tv_restart).isShown());

        click(form, R.id.btn_next);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄"));
        VideoRecordActivity record = next(form, VideoRecordActivity.class);
        // VideoRecordActivity starts the camera by itself, so its next started intent is the
        // capture request answered below.
        Intent camera = shadowOf(record).getNextStartedActivity();
        // The recording's bytes, later compared with the stored video upload.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        Uri uri = Uri.parse("content://media/external/video/media/8");
        shadowOf(record.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(video));
        // The recording is copied to a file named by the clock: its first frame is there for the next seconds' names.
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Registers 5000 paths, one per millisecond, each under cacheDir/videos and named
        // VID_<millis>.mp4.
        for (long t = System.currentTimeMillis(), end = t + 5000; t < end; t++) {
            ShadowMediaMetadataRetriever.addFrame(new File(new File(record.getCacheDir(), "videos"), "VID_" + t + ".mp4").getAbsolutePath(), 0, frame);
        }
        shadowOf(record).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(uri));
        // Backing out of the recorder and then the form is followed by the upload; the test waits
        // until the backend stores an entry.
        back(record);
        back(form);
        RunningBackend.await(() -> !BackendServer.store().videos.isEmpty());

        JSONObject entry = BackendServer.store().videos.get(0);
        // The entry must belong to user 1002, the id the test expects for mobile 13800000002.
        assertEquals(1002, entry.getIntValue("uid"));
        // Video, ID photo and cover are stored as separate files: the video and ID photo byte for
        // byte, and the cover present under a URL other than the video's.
        assertArrayEquals(video, BackendServer.store().files.get(entry.getString("videoUrl")));
        assertArrayEquals(Files.readAllBytes(idPhoto.toPath()), BackendServer.store().files.get(entry.getString("idCardUrl")));
        assertNotNull(BackendServer.store().files.get(entry.getString("coverUrl")));
        assertNotEquals(entry.getString("videoUrl"), entry.getString("coverUrl"));
    }

    @Test
    public void afterTheMatchScreenIsRecreatedItsRefreshButtonReloadsTheHottestList() throws Exception {
        // Starts the backend within the test as well, before its API is called directly.
        RunningBackend.start();
        // Signs up a video for match 3001 as user 13800000001 straight through the REST client, so
        // the match has one entry before the screen opens.
        RestClient.api().signUpMatchWithVideo(SeedUsers.login("13800000001").getToken(), "files/squat.mp4", 3001, "小王", "上海", "13800000001", "acc").execute();
        // Keeps the stored entry object; changing it below changes what the backend serves on the
        // next request.
        JSONObject entry = BackendServer.store().videos.get(0);
        OnLineActivity first = openOnlineMatch("13800000002");
        // the screen is built anew, as on a rotation
        first.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        OnLineActivity match = null;
        // The recreated instance is the resumed OnLineActivity that is not first.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof OnLineActivity && a != first) {
                match = (OnLineActivity) a;
            }
        }
        assertNotNull(match);
        RecyclerView list = hotList(match);
        // Waits for the single entry to be listed in 最热 before the votes change.
        RunningBackend.await(() -> list.getChildCount() == 1);

        // the video got 3 votes meanwhile; the refresh button shows them in the 最热 list
        entry.put("votesNumber", 3);
        click(match, R.id.iv_refresh);
        // The wait ends when any text in the list reads 3; the first row's tv_votes must be that
        // text.
        RunningBackend.await(() -> UserSteps.showsText(list, "3"));
        assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_votes)).getText().toString());
        // the match has no entries again for the other cases
        BackendServer.store().videos.clear();
    }

    @Test
    public void aLocalVideoOfSixtySecondsAsksToEnterWithTheDialogsOwnLabels() throws Exception {
        // Adds a device video and registers a frame at time 0 for its path in the shadow metadata
        // retriever.
        File video = DeviceMedia.addVideo("squat.mp4");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        DeviceMedia.addPicture("id.jpg", 64, 48);
        // READ_EXTERNAL_STORAGE is granted before the screen opens, and this sign-up runs as the
        // user with mobile 13800000003.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        OnLineActivity match = openOnlineMatch("13800000003");
        click(match, R.id.tv_function);
        SignUpOnlineActivity form = next(match, SignUpOnlineActivity.class);
        type(form, R.id.et_name, "韩梅梅");
        type(form, R.id.et_phone, "13800000003");
        type(form, R.id.et_alipay_name, "hmm@example.com");
        type(form, R.id.et_address, "上海市浦东新区");
        click(form, R.id.iv_mine);
        // pickFirstPicture supplies the ID photo from the picture added above.
        UserSteps.pickFirstPicture(form);

        click(form, R.id.btn_next);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        // 本地上传 here starts a picker for a result; the test answers with id 1 under the external
        // video content URI, which must open TrimmerActivity.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")));
        TrimmerActivity trimmer = next(form, TrimmerActivity.class);
        // Saving in the trimmer must bring up a ToastAlertDialog as the latest dialog.
        clickText(trimmer, "保存");
        // the user is asked to enter the match now: 当然了 or 再等等, not 是 or 否
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ToastAlertDialog);
        assertEquals("当然了", ((TextView) ask.findViewById(R.id.tv_function01)).getText().toString());
        assertEquals("再等等", ((TextView) ask.findViewById(R.id.tv_function02)).getText().toString());
    }
}
