/*
 * Drives the Mine tab's profile and account-safety screens in a Robolectric-run app against a stub
 * backend, then checks both the backend store and what the screens show. Each test logs in as a
 * seed mobile through UserSteps.startLoggedIn and moves between screens with next, which hands
 * back the activity the previous screen started. After each submit the test waits with
 * RunningBackend.await for the asynchronous request to finish, usually by waiting for the edit
 * screen to be finishing. The helpers read the stored user by mobile, open the user-info or
 * account-safety screen, fetch the verification code the stub recorded, and turn the number picker
 * inside a dialog. The backend is started once before the class and stopped once after it.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.check;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.CityChoiceActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.widgets.BindAccountView;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.DeleteEditText;
import com.bm.jszb.widgets.PartyItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The profile and account jobs of the Mine tab, each from the login to the store and the screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Starts the stub backend once for every test in the class, so that the app's REST calls have
     * something to answer them.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    /**
     * Stops the backend that startBackend started, after the last test of the class.
     */
    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * Edits the nickname, then checks that the new value has reached the stored user, the
     * user-info row and the Mine tab behind it.
     */
    @Test
    public void aNewNicknameIsSavedAndShownOnTheMineTab() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.prt_nickname);
        UpdateUserNameActivity name = next(info, UpdateUserNameActivity.class);
        type(((DeleteEditText) name.findViewById(R.id.et_input)).getInputView(), "力量小王");
        click(name, R.id.tv_right);
        // Saving is asynchronous, so the test goes on only once the edit screen has begun
        // finishing after the backend answered.
        RunningBackend.await(name::isFinishing);
        // Both screens are popped so that the Mine tab is back in front for the check made through
        // the main window.
        back(name);
        back(info);

        assertEquals("力量小王", user("13800000001").getString("nickName"));
        assertEquals("力量小王", ((PartyItemView) info.findViewById(R.id.prt_nickname)).getmRightView().getText().toString());
        // shownText fails the test unless the text is visible somewhere in the main window, so
        // this call is itself an assertion.
        shownText(main.getWindow().getDecorView(), "力量小王");
    }

    @Test
    public void theIntroCanBeEditedAndIsSaved() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.prt_user_intro);
        UserIntroActivity intro = next(info, UserIntroActivity.class);
        // The intro field is a CharacterChangeEditText, so the text is typed into its inner input
        // view rather than into the wrapper.
        type(((CharacterChangeEditText) intro.findViewById(R.id.let_input)).getmInputView(), "深蹲硬拉卧推");
        click(intro, R.id.tv_right);
        RunningBackend.await(intro::isFinishing);
        back(intro);

        assertEquals("深蹲硬拉卧推", user("13800000001").getString("signName"));
        assertEquals("深蹲硬拉卧推", ((PartyItemView) info.findViewById(R.id.prt_user_intro)).getmRightView().getText().toString());
    }

    @Test
    public void aNewlyRegisteredUserChangesGender() throws Exception {
        // Registers a new account straight through the REST client before the login, so that the
        // gender change starts from a freshly registered user and not from a seed user.
        RestClient.api().registerAccount(DESedeUtil.encrypt3DES("123456".getBytes()), "13900000003", 1).execute();
        MainActivity main = UserSteps.startLoggedIn("13900000003");
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.prt_gender);
        ChangeGenderActivity gender = next(info, ChangeGenderActivity.class);
        // The screen has no save button in this flow, so checking the radio button must start the
        // request on its own, and the test then waits for the screen to finish.
        check(gender.findViewById(R.id.rb_woman));
        RunningBackend.await(gender::isFinishing);
        back(gender);

        // Picking the woman option is expected to store sex as 2 and to show 女 on the user-info
        // row.
        assertEquals(2, user("13900000003").getIntValue("sex"));
        assertEquals("女", ((PartyItemView) info.findViewById(R.id.prt_gender)).getmRightView().getText().toString());
    }

    @Test
    public void theChosenCityIsSaved() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        UserInfoActivity info = openUserInfo(main);
        click(info, R.id.prt_city);
        CityChoiceActivity city = next(info, CityChoiceActivity.class);
        // Each call takes the newest dialog, so the second call depends on 确定 in the province
        // dialog having opened a new dialog for the city.
        choose(ShadowDialog.getLatestDialog(), "广东省");
        choose(ShadowDialog.getLatestDialog(), "深圳市");
        back(city);
        TextView shown = ((PartyItemView) info.findViewById(R.id.prt_city)).getmRightView();
        // The row updates after the backend answers, so the test keeps the TextView and waits
        // until it reads the province and city joined by one space.
        RunningBackend.await(() -> "广东省 深圳市".equals(shown.getText().toString()));

        assertEquals("广东省 深圳市", user("13800000001").getString("area"));
        assertEquals("广东省 深圳市", shown.getText().toString());
    }

    /**
     * Changes the bound mobile of user 1002, which needs one code sent to the old mobile and one
     * sent to the new mobile.
     */
    @Test
    public void theBoundMobileChangesWithACodeToEachMobile() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000002");
        BindAccountActivity account = openAccountSafety(main);
        // The bind button sits inside the BindAccountView, so it is looked up within that widget
        // and not across the whole screen.
        click(((BindAccountView) account.findViewById(R.id.bav_mobile)).findViewById(R.id.tv_bind));
        // Confirms the dialog that opens from the bind button; only after this does the bind
        // screen start, on its old-mobile page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02));
        BindMobileActivity bind = next(account, BindMobileActivity.class);
        assertTrue(bind.findViewById(R.id.ll_page02).isShown());
        click(bind, R.id.tv_old_mobile_get_auth_code);
        // codeFor waits until the stub has recorded a code for this mobile, so typing cannot run
        // ahead of the code request.
        type(bind, R.id.et_old_mobile_auth_code, codeFor("13800000002"));
        click(bind, R.id.btn_next);
        // The new-mobile page appears only after the backend has accepted the old code, so the
        // test waits for that page before filling it.
        RunningBackend.await(() -> bind.findViewById(R.id.ll_page03).isShown());
        type(bind, R.id.et_change_mobile, "13900000002");
        click(bind, R.id.tv_change_get_auth_code);
        type(bind, R.id.et_change_auth_code, codeFor("13900000002"));
        click(bind, R.id.btn_confirm02);
        RunningBackend.await(bind::isFinishing);
        back(bind);

        // Reads the user by id instead of by mobile, because the mobile is exactly what the test
        // has just changed.
        JSONObject me = BackendServer.store().user(1002);
        assertEquals("13900000002", me.getString("mobile"));
        assertEquals("13900000002", me.getString("bindmobile"));
        shownText(account.getWindow().getDecorView(), "13900000002");
    }

    @Test
    public void thePasswordChangesInThreeSteps() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000003");
        BindAccountActivity account = openAccountSafety(main);
        click(account, R.id.prt_update_password);
        UpdatePasswordActivity password = next(account, UpdatePasswordActivity.class);
        // At the start only the first page may be visible; the old, new and repeated password are
        // then entered one page at a time.
        assertTrue(!password.findViewById(R.id.ll_page02).isShown() && !password.findViewById(R.id.ll_page03).isShown());
        type(password, R.id.et_old_password, "123456");
        click(password, R.id.btn_page01_next);
        type(password, R.id.et_new_password01, "1234567");
        click(password, R.id.btn_page02_next);
        type(password, R.id.et_new_password02, "1234567");
        // The confirm button on the last page has the id btn_add_competition.
        click(password, R.id.btn_add_competition);
        RunningBackend.await(password::isFinishing);

        // The stored password is expected to be the 3DES form of the new password with all
        // whitespace taken out, so the encrypted text is stripped before the comparison.
        assertEquals(DESedeUtil.encrypt3DES("1234567".getBytes()).replaceAll("\\s", ""), user("13800000003").getString("password"));
        assertTrue(password.isFinishing());
    }

    /**
     * Reads a fresh copy from the stub's store on every call, so a value read after a save
     * reflects that save.
     */
    private static JSONObject user(String mobile) {
        return BackendServer.store().userByMobile(mobile);
    }

    private static UserInfoActivity openUserInfo(MainActivity main) {
        // On the Mine tab, tapping the title block opens the user-info screen.
        click(main, R.id.ll_title);
        return next(main, UserInfoActivity.class);
    }

    /** Mine tab -> 设置 -> 账号与安全. */
    private static BindAccountActivity openAccountSafety(MainActivity main) {
        // The settings entry is found by its shown text rather than by an id.
        clickText(main, "设置");
        MineSettingActivity setting = next(main, MineSettingActivity.class);
        click(setting, R.id.tv_account_safe);
        return next(setting, BindAccountActivity.class);
    }

    /** The code the backend sent to the mobile, once it has answered. */
    private static String codeFor(String mobile) throws Exception {
        // The code is recorded only once the backend has answered the send request; get would
        // return null if it were read before then.
        RunningBackend.await(() -> BackendServer.store().codes.containsKey(mobile));
        return BackendServer.store().codes.get(mobile);
    }

    /** Turns the picker of the dialog to the option and presses 确定. */
    private static void choose(Dialog dialog, String option) {
        // The picker is found by searching the dialog's views, because the test has no id for it.
        NumberPicker picker = find(dialog.getWindow().getDecorView());
        // indexOf gives -1 when the option is not among the displayed values, so the option must
        // match a displayed value exactly.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(option));
        click(shownText(dialog.getWindow().getDecorView(), "确定"));
    }

    /**
     * A depth-first search that returns the first NumberPicker found, the view itself first and
     * then each child in order, or null when there is none.
     */
    private static NumberPicker find(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof test in the loop condition makes any view that is not a ViewGroup end the
        // search after zero children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
