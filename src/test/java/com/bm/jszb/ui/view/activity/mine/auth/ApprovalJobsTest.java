/*
 * Tests the 身份认证 screens against the stub backend, each test starting from a new login. A user
 * without a passed real name applies for one, the seed user applies as coach, master and company,
 * and an expert application is turned down while a target is open. openIdentity waits until the
 * identity screen has loaded its state, and openApplication then opens one role's form once its
 * field tags have loaded. applyWithIntro and addPicture fill the shared form parts, and addPicture
 * goes through the device picture store, the picker and the upload. assertApplied checks the
 * stored application and its picture, with approvals keyed by strings such as "1001:5".
 */
package com.bm.jszb.ui.view.activity.mine.auth;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.check;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.pickFirstPicture;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.showsPicture;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.mine.IdentityAuthActivity;
import com.bm.jszb.widgets.ChoiceImgGridView;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.PartyItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine -> 身份认证: a real-name application, then the four applications that need a passed real
 * name (seed user 13800000001 holds one); pictures are decoded for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprovalJobsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * Uses 13800000002, stored as user 1002, so its application is expected under the key
     * "1002:2".
     */
    @Test
    public void aRealNameIsAppliedForAndUnderReview() throws Exception {
        IdentityAuthActivity identity = openIdentity("13800000002");
        click(identity, R.id.prt_real_name);
        RealNameAuthActivity real = next(identity, RealNameAuthActivity.class);
        type(real, R.id.et_real_name, "李娜");
        type(real, R.id.et_card, "11010519491231002X");
        clickText(real, "提交");
        RunningBackend.await(real::isFinishing);
        back(real);
        // Once the form has closed, the identity screen has to refresh before the row reads 审核中,
        // so the test waits for that text.
        RunningBackend.await(() -> "审核中".equals(rightText(identity, R.id.prt_real_name)));

        JSONObject applied = BackendServer.store().approvals.get("1002:2");
        assertEquals("李娜", applied.getString("introduce"));
        // approvalStatus 1 is the same value that assertApplied checks for an application under
        // review.
        assertEquals(1, applied.getIntValue("approvalStatus"));
        assertEquals("审核中", rightText(identity, R.id.prt_real_name));
    }

    @Test
    public void aCoachAppliesWithFieldIntroExperienceAndPicture() throws Exception {
        CoachAuthActivity coach = openApplication(R.id.prt_coach, CoachAuthActivity.class);
        assertTrue(coach.findViewById(R.id.tv_coach_explain).isShown());
        applyWithIntro(coach);

        // After the 增肌 tag has been picked, the stored advantage is expected to be "1".
        assertEquals("1", assertApplied("1001:5").getString("advantage"));
    }

    @Test
    public void aMasterAppliesWithFieldIntroExperienceAndPicture() throws Exception {
        MasterAuthActivity master = openApplication(R.id.prt_master, MasterAuthActivity.class);
        applyWithIntro(master);

        assertEquals("1", assertApplied("1001:4").getString("advantage"));
    }

    @Test
    public void aCompanyAppliesWithItsLicence() throws Exception {
        CompanyAuthActivity company = openApplication(R.id.prt_company, CompanyAuthActivity.class);
        type(company, R.id.et_company_name, "城市健身");
        type(company, R.id.et_license, "91310000123456789X");
        addPicture(company);
        click(company, R.id.btn_commit);
        // The company form has no intro, so it is filled here instead of through applyWithIntro,
        // and the test waits for the form to close.
        RunningBackend.await(company::isFinishing);

        JSONObject applied = assertApplied("1001:6");
        // The licence number is expected to be stored in the idNumber field.
        assertEquals("91310000123456789X", applied.getString("idNumber"));
    }

    @Test
    public void anExpertsFirstModeIsNotSentWhileATargetIsOpen() throws Exception {
        ExpertAuthActivity expert = openApplication(R.id.prt_expert, ExpertAuthActivity.class);
        // The target progress is read as shown text; each line shows a current count out of a
        // target, such as 1/100.
        shownText(expert.getWindow().getDecorView(), "1、粉丝达到100人(1/100)");
        shownText(expert.getWindow().getDecorView(), "2、发布动态达到10条(1/10)");
        click((View) shownText(expert.getWindow().getDecorView(), "减脂").getParent());
        type(((CharacterChangeEditText) expert.findViewById(R.id.et_user_intro)).getmInputView(), "减脂训练十年");
        check(expert.findViewById(R.id.cb_mode_one));
        click(expert, R.id.btn_commit);
        // No request is expected to leave, so there is nothing visible to await; settle just lets
        // the pending work run out before the checks.
        RunningBackend.settle();

        assertEquals("未完成认证目标", ShadowToast.getTextOfLatestToast());
        // The rejection is shown only as a toast, and no approval may be stored under the expert
        // key "1001:3".
        assertNull(BackendServer.store().approvals.get("1001:3"));
        assertFalse(expert.isFinishing());
    }

    private static IdentityAuthActivity openIdentity(String mobile) throws Exception {
        MainActivity main = UserSteps.startLoggedIn(mobile);
        click(main, R.id.prt_auth);
        IdentityAuthActivity identity = next(main, IdentityAuthActivity.class);
        // The company row's tag is set only once the identity data has loaded, so a tag that is
        // not null marks the screen as ready.
        RunningBackend.await(() -> identity.findViewById(R.id.prt_company).getTag() != null);
        return identity;
    }

    /** A role's application screen, opened from its row once the real name has passed; its field tags loaded. */
    private static <T extends BaseAuthActivity> T openApplication(int row, Class<T> type) throws Exception {
        IdentityAuthActivity identity = openIdentity("13800000001");
        // Every role form needs a passed real name, so the row must already read 已认证 before a role
        // row is tapped.
        assertEquals("已认证", rightText(identity, R.id.prt_real_name));
        click(identity, row);
        T screen = next(identity, type);
        // Field tags arrive asynchronously, and a form whose tag grid is still empty cannot have a
        // tag chosen.
        RunningBackend.await(() -> ((GridView) screen.findViewById(R.id.gv_tab)).getChildCount() > 0);
        return screen;
    }

    /** The coach's and the master's form: a field, the intro, the experience and a picture, then 提交. */
    private static void applyWithIntro(BaseNormaAuthActivity screen) throws Exception {
        // The click goes to the cell that contains the 增肌 label, not to the label itself.
        click((View) shownText(screen.getWindow().getDecorView(), "增肌").getParent());
        type(((CharacterChangeEditText) screen.findViewById(R.id.et_user_intro)).getmInputView(), "国家级健身教练");
        type(((CharacterChangeEditText) screen.findViewById(R.id.et_experience_input)).getmInputView(), "执教八年");
        addPicture(screen);
        click(screen, R.id.btn_commit);
        RunningBackend.await(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }

    /** Adds a picture from the device through the shown "+" cell, the picker and the compression. */
    private static void addPicture(BaseAuthActivity screen) throws Exception {
        // Puts a 300 by 200 picture into the device media store before the picker is opened, so
        // that the picker has something to offer.
        DeviceMedia.addPicture("proof.jpg", 300, 200);
        ChoiceImgGridView pictures = screen.findViewById(R.id.gv_choice_pic);
        ImageView add = pictures.getChildAt(0).findViewById(R.id.iv_img);
        // Waits until the first cell of the grid is drawing its "+" image before tapping it.
        RunningBackend.await(() -> showsPicture(add));
        assertTrue(showsPicture(add));
        click(add);
        pickFirstPicture(screen);
        // The picked picture is compressed before it joins the adapter, so the test waits until
        // the data list holds exactly one entry.
        RunningBackend.await(() -> pictures.getmAdapter().getmData().size() == 1);
        assertEquals(1, pictures.getmAdapter().getmData().size());
    }

    /** The application is stored under review, with the uploaded picture. */
    private static JSONObject assertApplied(String key) {
        JSONObject applied = BackendServer.store().approvals.get(key);
        assertNotNull(applied);
        assertEquals(1, applied.getIntValue("approvalStatus"));
        String image = applied.getString("image");
        assertNotNull(image);
        // The stored file is found by the part of the URL after the last slash. For example,
        // ".../abc.jpg" gives "abc.jpg", and a URL with no slash is used whole, because -1 + 1
        // gives 0.
        assertNotNull(BackendServer.store().files.get(image.substring(image.lastIndexOf('/') + 1)));
        return applied;
    }

    /**
     * Reads the status text on the right of a PartyItemView row.
     */
    private static String rightText(IdentityAuthActivity identity, int row) {
        return ((PartyItemView) identity.findViewById(row)).getmRightView().getText().toString();
    }
}
