/*
 * Tests posting to the 秀圈 feed against the stub backend, checking what the backend stored and, in
 * some tests, what the feed and the picture viewer then show. openIssue logs in, goes through Find
 * to the 秀圈 screen and its post button, and keeps that screen in the field circle for the later
 * feed checks. Media is put into the device store through DeviceMedia, and system results for the
 * camera, the chooser and the picker are fed back through Robolectric shadows. lastShow reads the
 * newest stored post. The place tests set a position through the jszb.location property, which is
 * cleared after every test.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.showsPicture;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.FaceDealActivity;
import com.bm.jszb.ui.view.PictureActivity;
import com.bm.jszb.ui.view.activity.TrimmerActivity;
import com.bm.jszb.ui.view.activity.launch.HomeIssueCircleActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/** Posting: a text from the tab bar's post button; from Find -> 秀圈 -> the post button, a trimmed local video, a photo that then shows in the feed and the viewer, and a post tagged with a searched place. */
@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }


    /**
     * Clears the position after every test, so that a test run after the place test sees no
     * position, as the no-position search expects.
     */
    @After
    public void noPosition() {
        System.clearProperty("jszb.location");
    }

    /**
     * Set by openIssue and read after posting, when the test returns to the feed; it is valid only
     * in a test that called openIssue.
     */
    private ShowCircleNewActivity circle;

    private IssueActivity openIssue() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.tab_find);
        click(main, R.id.prt_show_circle);
        circle = next(main, ShowCircleNewActivity.class);
        click(circle, R.id.iv_create_show_circle);
        return next(circle, IssueActivity.class);
    }

    private static JSONObject lastShow() {
        // Takes the last stored post, so it relies on the test's own post being the newest one
        // added.
        return BackendServer.store().shows.get(BackendServer.store().shows.size() - 1);
    }

    @Test
    public void aTextIsPostedFromTheTabBarsPostButton() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.iv_center);
        HomeIssueCircleActivity chooser = next(main, HomeIssueCircleActivity.class);
        click(chooser, R.id.ll_text);
        IssueActivity issue = next(chooser, IssueActivity.class);
        type(issue, R.id.et_input, "今天练背");
        click(issue, R.id.tv_right);
        RunningBackend.await(issue::isFinishing);

        JSONObject post = lastShow();
        assertEquals(1001, post.getIntValue("userId"));
        assertEquals("今天练背", post.getString("content"));
    }

    @Test
    public void aTrimmedLocalVideoIsUploadedWithItsFramePicture() throws Exception {
        File video = DeviceMedia.addVideo("run.mp4");
        // Registers a frame at time 0 for the video path, so that a frame picture can be taken
        // from it in the test environment.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // Reading local video needs the storage permission; without it the local upload could not
        // go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IssueActivity issue = openIssue();

        click(issue, R.id.add_video);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频"));
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        // the system's picker hands back the video the user picks
        Intent picker = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // Answers the chooser with a content URI under the external video store, which stands for
        // the picked video.
        shadowOf(issue).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1")));
        TrimmerActivity trimmer = next(issue, TrimmerActivity.class);
        clickText(trimmer, "保存");
        RunningBackend.await(trimmer::isFinishing);
        back(trimmer);
        click(issue, R.id.tv_right);
        RunningBackend.await(issue::isFinishing);

        JSONObject post = lastShow();
        assertEquals(1001, post.getIntValue("userId"));
        assertEquals(2, post.getIntValue("contextType"));
        // The url holds two comma-separated keys: the video file first, then its frame picture;
        // contextType 2 is the value expected for a video post.
        String[] keys = post.getString("url").split(",");
        assertEquals(2, keys.length);
        // The first stored file must be as long as the device video, so the video is expected to
        // be uploaded at full size.
        assertEquals(video.length(), BackendServer.store().files.get(keys[0]).length);
        assertNotNull(BackendServer.store().files.get(keys[1]));
    }

    @Test
    public void aTextIsPostedAfterTheVideoChoiceIsLeftWithBack() throws Exception {
        IssueActivity issue = openIssue();

        click(issue, R.id.add_video);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频"));
        // the user leaves the 本地上传 / 拍摄 choice with the phone's Back key
        Dialog choice = ShadowDialog.getLatestDialog();
        shownText(choice.getWindow().getDecorView(), "本地上传");
        // Back is sent as a key-down and then a key-up on the dialog's window, as a key press
        // arrives on a device.
        choice.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        choice.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The dismissal runs through the main looper, so the looper is idled before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choice.isShowing());
        type(issue, R.id.et_input, "今天休息");
        click(issue, R.id.tv_right);
        RunningBackend.await(issue::isFinishing);

        // the post goes out as text only
        JSONObject post = lastShow();
        assertEquals("今天休息", post.getString("content"));
        // With the video choice left, the post is stored as text only, with contextType 0.
        assertEquals(0, post.getIntValue("contextType"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenThroughTheFaceFiltersIsPostedAndShowsInTheFeedAndTheViewer() throws Exception {
        IssueActivity issue = openIssue();

        click(issue, R.id.add_video);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片"));
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照"));
        PictureActivity camera = next(issue, PictureActivity.class);
        // the device's camera app hands back the photo
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera answers with a small bitmap in the "data" extra; the test then moves through
        // the filter screen to get back to the form.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        back(camera);
        FaceDealActivity face = next(issue, FaceDealActivity.class);
        click(face, R.id.tv_right);
        back(face);
        // the photo's cell and the "+" cell, neither labelled 取消
        GridView grid = issue.findViewById(R.id.gv_choice_pic);
        // The grid holds the photo cell and the "+" cell; the wait lasts until the photo has been
        // drawn in the first cell.
        RunningBackend.await(() -> grid.getChildCount() == 2 && showsPicture(grid.getChildAt(0)));
        assertTrue(showsPicture(grid.getChildAt(0)));
        assertFalse(UserSteps.showsText(grid, "取消"));
        UserSteps.check((CheckBox) issue.findViewById(R.id.cb_square));
        click(issue, R.id.tv_right);
        RunningBackend.await(issue::isFinishing);
        back(issue);

        JSONObject post = lastShow();
        // contextType 1 is expected for a picture post, and its url must name a file the backend
        // has stored.
        assertEquals(1, post.getIntValue("contextType"));
        assertNotNull(BackendServer.store().files.get(post.getString("url")));
        // the posted picture shows in its feed row, and tapped, in the picture viewer
        ListView feed = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        // The feed reloads after the post, so the test waits until the first row draws its
        // picture.
        RunningBackend.await(() -> feed.getChildCount() > 0 && showsPicture(feed.getChildAt(0).findViewById(R.id.multiImagView)));
        // Only the first picture view of the row's multi-image view is tapped.
        View picture = ((ViewGroup) feed.getChildAt(0).findViewById(R.id.multiImagView)).getChildAt(0);
        assertTrue(showsPicture(picture));
        click(picture);
        ImagePagerActivity viewer = next(circle, ImagePagerActivity.class);
        RunningBackend.await(() -> showsPicture(viewer.findViewById(R.id.vp_image)));
        assertTrue(showsPicture(viewer.findViewById(R.id.vp_image)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureChosenAfterADeleteKeepsThePictureStillShown() throws Exception {
        // A single device picture is picked each time, so all three picks choose the same file.
        DeviceMedia.addPicture("a.jpg", 40, 30);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IssueActivity issue = openIssue();
        click(issue, R.id.add_video);
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "照片"));
        UserSteps.pickFirstPicture(issue);
        GridView grid = issue.findViewById(R.id.gv_choice_pic);
        RunningBackend.await(() -> grid.getChildCount() == 2);
        // The "+" cell follows the pictures, so with one picture it sits at index 1.
        click(grid.getChildAt(1).findViewById(R.id.iv_img));
        UserSteps.pickFirstPicture(issue);
        RunningBackend.await(() -> grid.getChildCount() == 3);
        // a long press on the first picture, 删除, then one more picture through the "+" cell
        View first = grid.getChildAt(0).findViewById(R.id.iv_img);
        assertTrue(first.isShown());
        first.performLongClick();
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // Deleting the first of two pictures leaves one picture and the "+" cell.
        RunningBackend.await(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1).findViewById(R.id.iv_img));
        UserSteps.pickFirstPicture(issue);
        RunningBackend.await(() -> grid.getChildCount() == 3);

        // The new entry must differ from the picture that stayed, even though both come from the
        // same device file.
        assertFalse("the new picture was saved over the one still shown",
                grid.getAdapter().getItem(0).equals(grid.getAdapter().getItem(1)));
    }

    @Test
    public void aPostIsTaggedWithAPlaceSearchedNearThePosition() throws Exception {
        // Gives the app a position as a latitude,longitude string through the system property,
        // which noPosition clears after the test.
        System.setProperty("jszb.location", "31.2000,121.4500");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IssueActivity issue = openIssue();
        type(issue, R.id.et_input, "公园跑步五公里");

        click(issue, R.id.rl_location);
        SearchLocationActivity search = next(issue, SearchLocationActivity.class);
        type(search, R.id.et_search, "公园");
        // The search starts from the keyboard's action key, not from a button.
        UserSteps.pressKeyboardAction(search.findViewById(R.id.et_search));
        RunningBackend.await(() -> find(search, "世纪公园") != null);
        shownText(search.getWindow().getDecorView(), "世纪公园");
        // Places near this position include 世纪公园 but not 朝阳公园, so the results are filtered by the
        // position.
        assertNull(find(search, "朝阳公园"));
        clickText(search, "徐家汇公园");
        back(search);
        UserSteps.check((CheckBox) issue.findViewById(R.id.cb_square));
        click(issue, R.id.tv_right);
        RunningBackend.await(issue::isFinishing);
        back(issue);

        JSONObject post = lastShow();
        assertEquals("徐家汇公园", post.getString("position"));
        // The stored post is expected to carry both the chosen place and its city.
        assertEquals("上海市", post.getString("city"));
        final ListView feed = ((PullToRefreshListView) circle.findViewById(R.id.ptr_list_view)).getRefreshView();
        // The feed reloads asynchronously, so the test waits until the posted text shows before it
        // checks the first row for the place.
        RunningBackend.await(() -> find(circle, "公园跑步五公里") != null);
        shownText(feed.getChildAt(0), "徐家汇公园");
    }

    @Test
    public void aSearchWithoutAPositionShowsNoResult() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IssueActivity issue = openIssue();

        click(issue, R.id.rl_location);
        SearchLocationActivity search = next(issue, SearchLocationActivity.class);
        type(search, R.id.et_search, "公园");
        UserSteps.pressKeyboardAction(search.findViewById(R.id.et_search));
        // with no position the place search finds nothing and the list says so
        RunningBackend.await(() -> find(search, "暂无结果") != null);
        shownText(search.getWindow().getDecorView(), "暂无结果");
        assertNull(find(search, "世纪公园"));
    }

    /**
     * Turns the failed assertion from shownText into null, so it can be used as an await condition
     * that is simply false until the text shows.
     */
    private static Object find(Activity screen, String text) {
        try {
            return shownText(screen.getWindow().getDecorView(), text);
        } catch (AssertionError e) {
            return null;
        }
    }
}
