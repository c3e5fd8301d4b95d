/*
 * Goes through registration and password reset from the login screen that the Mine tab opens. Each
 * verification code is read from the backend's store of sent codes. openLogin and openRegister
 * open the screens, and askCode types a mobile, requests a code and types it back. encrypted
 * computes the stored form of a password, so the backend record can be compared with what was
 * typed. The backend starts once for the class.
 */
package com.bm.jszb.ui.view.activity.launch;

import static com.bm.jszb.UserSteps.check;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.utils.DESedeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register and reset password, from the login screen that the Mine tab opens, with the codes the backend sent. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetPasswordTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void aNewMobileRegistersWithTheCodeItWasSent() throws Exception {
        RegisterActivity register = openRegister();
        askCode(register, R.id.tv_get_auth_code, "13900000001");
        // The agreement box is checked before Next, which is expected to show the password page
        // and hide the first page.
        check(register.findViewById(R.id.cb_agreement));
        click(register, R.id.btn_next);
        RunningBackend.await(() -> register.findViewById(R.id.et_password).isShown());
        assertFalse(register.findViewById(R.id.ll_page01).isShown());
        type(register, R.id.et_password, "654321");
        click(register, R.id.btn_register_already);
        RunningBackend.await(register::isFinishing);

        JSONObject user = BackendServer.store().userByMobile("13900000001");
        assertNotNull(user);
        // The store keeps passwords encrypted, so the typed password is encrypted the same way for
        // the comparison.
        assertEquals(encrypted("654321"), user.getString("password"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void aRegisteredMobileIsToldSoAndGetsNoCode() throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.et_mobile, "13800000001");
        // For a mobile that is already registered, the test expects a toast and no stored code.
        click(register, R.id.tv_get_auth_code);
        RunningBackend.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(BackendServer.store().codes.containsKey("13800000001"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSent() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_password);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        askCode(reset, R.id.tv_get_auth_code, "13800000002");
        type(reset, R.id.et_password, "abcdef");
        // On the reset screen, the confirm button has the id btn_add_competition.
        click(reset, R.id.btn_add_competition);
        // The reset screen finishing marks the end of the reset call.
        RunningBackend.await(reset::isFinishing);

        assertEquals(encrypted("abcdef"), BackendServer.store().userByMobile("13800000002").getString("password"));
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
    }

    private static LoginActivity openLogin() {
        MainActivity main = UserSteps.startApp();
        click(main, R.id.tab_mine);
        return next(main, LoginActivity.class);
    }

    private static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_right);
        return next(login, RegisterActivity.class);
    }

    /** Types the mobile, asks for a code with the enabled button and types the code the backend keeps. */
    private static void askCode(Activity screen, int button, String mobile) throws Exception {
        type(screen, R.id.et_mobile, mobile);
        // The code button is expected to be enabled once a mobile is typed.
        assertTrue(screen.findViewById(button).isEnabled());
        click(screen, button);
        // The code is written to the store asynchronously, keyed by mobile, so the test waits for
        // that key before reading it.
        RunningBackend.await(() -> BackendServer.store().codes.containsKey(mobile));
        type(screen, R.id.et_auth_code, BackendServer.store().codes.get(mobile));
    }

    private static String encrypted(String password) {
        // All whitespace, line breaks included, is stripped from the encrypt3DES output so it
        // matches the stored value.
        return DESedeUtil.encrypt3DES(password.getBytes()).replaceAll("\\s", "");
    }
}
