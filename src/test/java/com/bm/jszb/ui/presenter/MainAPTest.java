/*
 * Checks MainAP against the stub backend and a recording view: an update check that offers a newer
 * version, an advert that is held back until the update dialog closes, and an unread push count
 * taken from SystemPushDao for the stored user. The backend runs once for the whole class, while
 * setUp gives each test a fresh presenter attached to a Robolectric-built activity.
 */
package com.bm.jszb.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.bean.AdvertisementBean;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.bean.UpdateAPPBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.easeuidemo.db.SystemPushDao;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.connectp2v.IMainACB;
import com.bm.jszb.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's update check, advert and unread system-push count. */
@RunWith(RobolectricTestRunner.class)
public class MainAPTest {

    private FakeMainView view;
    private MainAP presenter;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Before
    public void setUp() {
        view = new FakeMainView();
        presenter = new MainAP();
        presenter.attachView(view, Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void aNewerVersionIsOfferedAndTheAdvertWaitsUntilTheUpdateDialogCloses() throws Exception {
        // Raises the backend's app version code to 99; the test then expects the presenter to hand
        // the view an update whose version status is 1.
        BackendServer.store().appVersion.put("versionCode", 99);
        presenter.initUpdateInfo();
        RunningBackend.await(() -> view.update != null);
        assertEquals(1, view.update.getIsVersionStatus());

        // While the update dialog is still up, getADInfo must leave the view without an advert,
        // which the assertion checks after the wait.
        presenter.getADInfo();
        RunningBackend.await(() -> view.ad != null);
        assertNull(view.ad);

        // Closing the update dialog must hand the advert to the view at once, with no further
        // wait, and its first image URL must be the seeded advert file's URL.
        presenter.onUpdateDialogDismiss();
        assertNotNull(view.ad);
        assertEquals(BackendServer.fileUrl("seed-ad.jpg"), view.ad.aVos.get(0).imgUrl);
    }

    @Test
    public void onlyUnreadPushesOfTheLoggedInUserAreCounted() {
        UserBean user = new UserBean();
        user.setId(4242);
        user.setToken("token-4242");
        // Stores user 4242 as the logged-in user whose pushes the count filters on.
        SharedPreferencesUtils.setUserInfo(user);
        SystemPushDao.saveSystemPush(push(1, 4242, 2));
        SystemPushDao.saveSystemPush(push(2, 4242, 1));
        SystemPushDao.saveSystemPush(push(3, 4242, 2));
        SystemPushDao.saveSystemPush(push(4, 7, 2));
        // Worked count: ids 1 and 3 belong to 4242 with isRead 2, id 2 has isRead 1 and id 4
        // belongs to user 7, so exactly two are counted.
        assertEquals(2, presenter.getUnReadPushCount());

        // A stored user with no id gives a count of 0 even though four pushes are still saved.
        SharedPreferencesUtils.setUserInfo(new UserBean());
        assertEquals(0, presenter.getUnReadPushCount());
    }

    private static SystemPushBean push(int id, int userId, int isRead) {
        SystemPushBean bean = new SystemPushBean();
        bean.setId(id);
        bean.setUserId(userId);
        bean.setIsRead(isRead);
        bean.setMessageContent("push " + id);
        return bean;
    }

    /**
     * Records the update and advert callbacks in fields for the assertions and ignores the other
     * view calls.
     */
    private static class FakeMainView implements IMainACB {
        UpdateAPPBean update;
        AdvertisementBean ad;

        @Override
        public void showDownDialog(UpdateAPPBean bean) {
            update = bean;
        }

        @Override
        public void showAdDialog(AdvertisementBean advertisementBean) {
            ad = advertisementBean;
        }

        @Override
        public void updateUnReadMsgCount(int unreadMsgCount) {
        }

        @Override
        public void toLoginActivity() {
        }

        @Override
        public void back() {
        }
    }
}
