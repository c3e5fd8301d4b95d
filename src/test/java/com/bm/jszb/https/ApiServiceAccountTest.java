/*
 * Calls the account endpoints of ApiService through RestClient, against a backend that
 * RunningBackend starts once for the class and stops after it. Backend state carries over between
 * tests, so each test uses its own mobile numbers to keep accounts from colliding. Passwords are
 * always sent in the 3DES form that des produces. Calls run synchronously with execute, and most
 * assertions read the result code from the response body: 0 is success and other codes are
 * refusals.
 */
package com.bm.jszb.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.utils.DESedeUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** Accounts, tokens and the result codes that NetCallBack dispatches, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceAccountTest {

    private ApiService api;

    /**
     * One backend for the whole class, so what one test writes stays visible to later tests.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @Before
    public void connect() throws Exception {
        // Fetched before each test, while the backend keeps running between tests.
        api = RestClient.api();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * Encrypts the UTF-8 bytes of the plain password; registration and login both send only this
     * encrypted form.
     */
    private static String des(String password) {
        return DESedeUtil.encrypt3DES(password.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void registerThenLoginGivesATokenWhileWrongPasswordsAndUnknownAccountsAreRefused() throws Exception {
        assertEquals(0, api.registerAccount(des("pass-1"), "13900000011", 1).execute().body().getCode());
        // Registering the same mobile a second time is refused with 103, whatever the password.
        assertEquals(103, api.registerAccount(des("pass-2"), "13900000011", 1).execute().body().getCode());

        BaseBean<UserBean> wrong = api.login(des("pass-2"), "13900000011", "device").execute().body();
        assertNotEquals(0, wrong.getCode());
        // A refused login still carries a result message alongside its non-zero code.
        assertNotNull(wrong.getResult());
        // An unregistered mobile ending in 099 is refused even with the right password.
        assertNotEquals(0, api.login(des("pass-1"), "13900000099", "device").execute().body().getCode());

        BaseBean<UserBean> ok = api.login(des("pass-1"), "13900000011", "device").execute().body();
        assertEquals(0, ok.getCode());
        String token = ok.getData().getToken();
        assertNotNull(token);
        // The token from login authorises the profile call.
        assertEquals(0, api.getMineInfo(token).execute().body().getCode());

        // a changed password holds for the next login; logging out ends the token
        assertEquals(0, api.changePassword(des("pass-1"), des("pass-3"), token).execute().body().getCode());
        // The old password stops working as soon as it is changed, before logout.
        assertNotEquals(0, api.login(des("pass-1"), "13900000011", "device").execute().body().getCode());
        assertEquals(0, api.logout(token).execute().body().getCode());
        // After logout the same token gives 9801, the code that NetCallBack routes to tokenLose.
        assertEquals(9801, api.getMineInfo(token).execute().body().getCode());
        // The new password still logs in after logout, so logout ends only the token and not the
        // account.
        assertEquals(0, api.login(des("pass-3"), "13900000011", "device").execute().body().getCode());
    }

    @Test
    public void missingTokenGives9801AndAnEmptyListGives9901() throws Exception {
        // A null token and an unknown token both give 9801.
        assertEquals(9801, api.getMineInfo(null).execute().body().getCode());
        assertEquals(9801, api.getMyShow("no-such-token", 10, 1).execute().body().getCode());

        api.registerAccount(des("pw"), "13900000012", 1).execute();
        String token = api.login(des("pw"), "13900000012", "device").execute().body().getData().getToken();
        // A valid token with nothing posted gives 9901, the empty-list code, rather than 0 with an
        // empty list.
        assertEquals(9901, api.getMyShow(token, 10, 1).execute().body().getCode());
    }

    @Test
    public void aTakenNickNameGives201AndAFreeOneIsKept() throws Exception {
        api.registerAccount(des("pw"), "13900000013", 1).execute();
        api.registerAccount(des("pw"), "13900000014", 1).execute();
        String first = api.login(des("pw"), "13900000013", "device").execute().body().getData().getToken();
        String second = api.login(des("pw"), "13900000014", "device").execute().body().getData().getToken();

        // The first account claims the nickname and the second is refused with 201; a fresh login
        // then shows the first account kept it.
        assertEquals(0, api.updateUserName("举铁的人", first).execute().body().getCode());
        assertEquals(201, api.updateUserName("举铁的人", second).execute().body().getCode());
        assertEquals("举铁的人", api.login(des("pw"), "13900000013", "device").execute().body().getData().getNickName());
    }
}
