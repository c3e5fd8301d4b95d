/*
 * Starts the app as a user would and checks the home page data, the update dialog, the advert that
 * follows a cancelled update, and the tab bar. offerUpdate writes version 99 and a forced or
 * optional status into the backend's appVersion record before the app starts. shown looks up a
 * dialog of a given class among those shown so far. Each test waits with RunningBackend.await for
 * a backend reply or download before asserting.
 */
package com.bm.jszb.ui.view.activity.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bm.jszb.UserSteps.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.SeedUsers;
import com.bm.jszb.UserSteps;
import com.bm.jszb.dialog.DownShowAPKDialogKN;
import com.bm.jszb.dialog.HomeAdvertisementDialog;
import com.bm.jszb.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.io.InputStream;
import java.net.ServerSocket;

/** The app as its users start it: the launcher screen, its home data, update check, advert and tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void startsOnHomeWithTheBackendsDataAndAForcedUpdateDownloadsToTheInstaller() throws Exception {
        // The bytes are stored as the backend's apk file and later compared with the downloaded
        // copy, byte for byte.
        byte[] apk = {'P', 'K', 3, 4};
        BackendServer.store().files.put("show.apk", apk);
        // A forced update whose apk address is the stored file's URL.
        offerUpdate(2).put("apkUrl", BackendServer.fileUrl("show.apk"));
        // The storage state is set before the app starts, so the update path sees mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = UserSteps.startApp();
        final BGABanner banner = activity.findViewById(R.id.bg_banner);
        final RecyclerView masters = activity.findViewById(R.id.rc_master);
        // Banner, master list and update dialog load independently, so one wait covers all three.
        RunningBackend.await(() -> banner.getItemCount() > 0 && masters.getAdapter().getItemCount() > 0
                && shown(DownShowAPKDialogKN.class) != null);

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        // The banner shows one item per banner in the store.
        assertEquals(BackendServer.store().banners.size(), banner.getItemCount());
        assertTrue(masters.getAdapter().getItemCount() > 0);
        Dialog update = shown(DownShowAPKDialogKN.class);
        assertTrue(update.isShowing());
        // a forced update: 立即更新 alone, which downloads the apk and hands it to the installer
        assertFalse(update.findViewById(R.id.ll_update).isShown());
        // btn_update01 is the forced update's only button.
        click(update.findViewById(R.id.btn_update01));
        // The download finishes asynchronously; the wait ends once an activity start has been
        // recorded.
        RunningBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Unlike the peek in the wait, getNextStartedActivity consumes the recorded intent.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // saved in the app's own cache folder, out of other apps' reach
        assertEquals("cache", install.getData().getPathSegments().get(0));
        // The downloaded file is read back through the content resolver from the intent's URI.
        try (InputStream in = activity.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
        // A forced update keeps its dialog open after handing the file to the installer.
        assertTrue(update.isShowing());
    }

    @Test
    public void aForcedUpdateWhoseDownloadFailsOffersTheButtonAgain() throws Exception {
        // the apk's address refuses the connection (nothing listens on a port just let go)
        int closedPort;
        // Binding to port 0 takes a free port from the system, and the socket closes at the end of
        // the block.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        offerUpdate(2).put("apkUrl", "http://127.0.0.1:" + closedPort + "/show.apk");
        UserSteps.startApp();
        RunningBackend.await(() -> shown(DownShowAPKDialogKN.class) != null);
        Dialog update = shown(DownShowAPKDialogKN.class);
        click(update.findViewById(R.id.btn_update01));
        // the user sees 立即更新 again, not a progress that never moves, and can retry
        RunningBackend.await(() -> update.findViewById(R.id.btn_update01).isShown());
        assertTrue("立即更新 not shown again", update.findViewById(R.id.btn_update01).isShown());
        assertFalse("progress still shown", update.findViewById(R.id.ll_progress).isShown());
        assertTrue(update.isShowing());
    }

    @Test
    public void anOptionalUpdateIsCancelledAndTheAdvertFollows() throws Exception {
        // Status 1 offers an optional update.
        offerUpdate(1);
        UserSteps.startApp();
        RunningBackend.await(() -> shown(DownShowAPKDialogKN.class) != null);
        Dialog update = shown(DownShowAPKDialogKN.class);
        // The optional dialog hides the forced button and shows the other choice instead.
        assertFalse(update.findViewById(R.id.btn_update01).isShown());
        assertTrue(update.findViewById(R.id.tv_update02).isShown());
        // Cancel closes the dialog at once; the advert dialog is awaited afterwards.
        click(update.findViewById(R.id.tv_cancel));
        assertFalse(update.isShowing());
        RunningBackend.await(() -> shown(HomeAdvertisementDialog.class) != null);
        assertTrue(shown(HomeAdvertisementDialog.class).isShowing());
    }

    /** The backend offers version 99, forced (2) or optional (1). */
    private static JSONObject offerUpdate(int status) {
        // The store's record is changed in place and returned, so callers can add fields such as
        // apkUrl.
        BackendServer.store().appVersion.put("versionCode", 99);
        BackendServer.store().appVersion.put("isVersionStatus", status);
        return BackendServer.store().appVersion;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        // Returns the first shown dialog of the given class, or null when none has been shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void messageAndMineAskForLoginUntilSomeoneIsLoggedIn() throws Exception {
        MainActivity activity = UserSteps.startApp();
        ViewPager pages = activity.findViewById(R.id.vp_main);

        // Find switches to page 2 and starts no activity, even with nobody logged in.
        click(activity, R.id.tab_find);
        assertEquals(2, pages.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Without a login, Message and Mine each start LoginActivity, and the pager stays on page
        // 2.
        click(activity, R.id.tab_message);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tab_mine);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, pages.getCurrentItem());

        // After a seeded login, the same tabs switch pages instead: Message 1, Mine 3, Home 0,
        // with no activity started.
        SeedUsers.login("13800000001");
        click(activity, R.id.tab_message);
        assertEquals(1, pages.getCurrentItem());
        click(activity, R.id.tab_mine);
        assertEquals(3, pages.getCurrentItem());
        click(activity, R.id.tab_home);
        assertEquals(0, pages.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
