/*
 * Drives a header-picture change through the app's screens and then checks the result in three
 * places: the server's user record and file store, the locally saved user info, and the header
 * screen itself. A 300 by 200 picture is put on the device before the picker opens, so the picker
 * has a picture to show. Native graphics lets that picture really be decoded, so the test can
 * check that its cell shows it. The backend is started once for the class and stopped after it.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickItem;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Mine -> user info -> header -> choose a picture -> clip -> upload, from the start's own settings;
 * the picture is decoded for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeHeaderPictureTest {

    /**
     * Runs once before this class's test, which talks to this backend through the app.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void aChosenPictureIsClippedUploadedAndBecomesTheHeader() throws Exception {
        // The same mobile number is used at the end to look the user up in the backend store.
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        // Added before the picker screen opens, so the picture can be listed there.
        DeviceMedia.addPicture("me.jpg", 300, 200);

        click(main, R.id.ll_title);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.ll_header_pic);
        UpdateHeaderPicActivity header = next(info, UpdateHeaderPicActivity.class);
        click(header, R.id.tv_right);
        // The title bar's right button opens a dialog, and 本地上传 is found by its text in the dialog
        // shown last.
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本地上传"));
        SelectPictureActivity pick = next(header, SelectPictureActivity.class);
        GridView pictures = pick.findViewById(R.id.gv_picture);
        // The first cell of the grid is the one the test expects to hold the added picture.
        View cell = pictures.getChildAt(0);
        // The picture can appear after its cell exists, so wait until it shows before asserting on
        // the cell.
        RunningBackend.await(() -> UserSteps.showsPicture(cell));
        // the picture is seen in its cell, which fits on the screen with its 选择 under it
        assertTrue(UserSteps.showsPicture(cell) && cell.getBottom() <= pictures.getHeight());
        clickItem(pictures, 0);
        click(pick, R.id.tv_right);
        // The clip screen is expected as the next activity started by the header screen, so the
        // picker is left first.
        back(pick);
        HeaderPicClipActivity clip = next(header, HeaderPicClipActivity.class);
        click(clip, R.id.tv_right);
        // Tapping the title bar's right button starts the upload, and the clip screen finishing
        // marks its end.
        RunningBackend.await(clip::isFinishing);
        back(clip);

        JSONObject me = BackendServer.store().userByMobile("13800000001");
        String key = me.getString("headImg");
        // The stored file is keyed by the part after the last slash, so "a/b/x.jpg" gives "x.jpg";
        // with no slash, lastIndexOf gives -1 and the whole key is used.
        assertNotNull(BackendServer.store().files.get(key.substring(key.lastIndexOf('/') + 1)));
        // Locally the header is kept as the full URL that fileUrl builds from the same key.
        assertEquals(BackendServer.fileUrl(key), SharedPreferencesUtils.getUserInfo().getHeadImg());
        assertTrue(header.isFinishing() || header.findViewById(R.id.iv_pic).isShown());
    }
}
