package com.bm.jszb.ui.view.activity.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.bm.jszb.UserSteps.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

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

import cn.bingoogolapple.bgabanner.BGABanner;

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
    public void startsOnHomeWithTheBackendsDataAndOffersAForcedUpdateAndTheAdvert() throws Exception {
        BackendServer.store().appVersion.put("versionCode", 99);
        BackendServer.store().appVersion.put("isVersionStatus", 2);
        MainActivity activity = UserSteps.startApp();
        final BGABanner banner = activity.findViewById(R.id.bg_banner);
        final RecyclerView masters = activity.findViewById(R.id.rc_master);
        RunningBackend.await(() -> banner.getItemCount() > 0 && masters.getAdapter().getItemCount() > 0
                && shown(DownShowAPKDialogKN.class) != null);

        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(BackendServer.store().banners.size(), banner.getItemCount());
        assertTrue(masters.getAdapter().getItemCount() > 0);
        assertTrue(shown(DownShowAPKDialogKN.class).isShowing());
        // a forced update: 立即更新 alone
        assertTrue(shown(DownShowAPKDialogKN.class).findViewById(R.id.btn_update01).isShown());
        assertFalse(shown(DownShowAPKDialogKN.class).findViewById(R.id.ll_update).isShown());

        // the advert comes before the update dialog, or waits until it is closed
        shown(DownShowAPKDialogKN.class).dismiss();
        RunningBackend.await(() -> shown(HomeAdvertisementDialog.class) != null);
        assertTrue(shown(HomeAdvertisementDialog.class).isShowing());
    }

    private static Dialog shown(Class<? extends Dialog> type) {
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

        click(activity, R.id.tab_find);
        assertEquals(2, pages.getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.tab_message);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.tab_mine);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, pages.getCurrentItem());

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
