/*
 * Calls the money-moving endpoints of ApiService against the backend that RunningBackend starts
 * once for the class, logging in one account before every test. Each test first checks that an
 * order, entry or sign-up can be created. It then checks that paying, withdrawing or gifting fails
 * with a non-zero code. Finally it checks that the balance or match list shows nothing paid.
 */
package com.bm.jszb.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.bm.jszb.RunningBackend;
import com.bm.jszb.utils.DESedeUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** No payment goes through: recharges, orders, subscriptions, gifts and withdrawals are refused and nothing is marked paid. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicePaymentTest {

    private ApiService api;
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    /**
     * From the second test on, registering this mobile again is refused as a duplicate; the result
     * is ignored and only the token from login is kept.
     */
    @Before
    public void connect() throws Exception {
        api = RestClient.api();
        String password = DESedeUtil.encrypt3DES("pw".getBytes(StandardCharsets.UTF_8));
        api.registerAccount(password, "13900000031", 1).execute();
        token = api.login(password, "13900000031", "device").execute().body().getData().getToken();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void rechargeSubscriptionAndWithdrawalAreRefused() throws Exception {
        // a recharge makes its order; paying it is refused
        assertNotNull(api.rechargeShowBeanByMoney(token, 1, 1).execute().body().getData().getOrderNo());
        assertNotEquals(0, api.paySuccess("trade", "out", "6.00", token).execute().body().getCode());
        assertNotEquals(0, api.paySubscribeOrder(token, 1, 8001, 1, "10.00", "8101", 1, 1).execute().body().getCode());
        Map<String, Object> withdraw = new HashMap<>();
        withdraw.put("token", token);
        // The withdrawal is sent as a loose map of fields, with the amount 100 as an Integer.
        withdraw.put("amount", 100);
        assertNotEquals(0, api.withDraw(withdraw).execute().body().getCode());
        // stripTrailingZeros lets a balance such as 0.00 compare equal to BigDecimal.ZERO, because
        // BigDecimal.equals also compares scale.
        assertEquals(BigDecimal.ZERO, api.obtainMoneyInfo(token).execute().body().getData().getShowBean().stripTrailingZeros());
    }

    @Test
    public void anOfflineMatchOrderIsCreatedButNeverPaid() throws Exception {
        Map<String, Object> entry = new HashMap<>();
        entry.put("token", token);
        entry.put("matchId", 4001);
        entry.put("groupIds", "6001");
        // Entering match 4001 with group 6001 gives a pre-order id, which the payment calls below
        // refer to.
        String preOrder = api.getCompetitionOrderByFirst(entry).execute().body().getData().getPreOrder();
        assertNotNull(preOrder);

        // the backend makes the payment order; the payment itself is refused by the payment service
        assertNotNull(api.payCompetitionByVersion02(token, preOrder, 1).execute().body().getData().getOrderNo());
        assertNotEquals(0, api.getOffLinePayResultByWX(preOrder, token, "6001").execute().body().getCode());
        // The unpaid entry does not show among the offline matches, which come back as 9901,
        // empty.
        assertEquals(9901, api.getMyOffLineMatch(token, 10, 1).execute().body().getCode());
    }

    @Test
    public void aGiftNeedsBeansTheAccountDoesNotHave() throws Exception {
        assertEquals(0, api.signUpMatchWithVideo(token, "video.mp4", 3001, "名", "址", "13900000031", "a").execute().body().getCode());
        // The video sign-up puts one entry in the online-match list, and its videoId is the target
        // of the gift and the votes.
        int videoId = api.getMyOnLineMatch(token, 10, 1).execute().body().getData().get(0).videoId;
        // The new account holds no beans, so the gift is refused.
        assertNotEquals(0, api.sendGift(token, videoId, 1, 1, "flower").execute().body().getCode());
        // The first vote for this match and video succeeds; the same vote repeated is refused.
        assertEquals(0, api.sendVote(token, 3001, videoId).execute().body().getCode());
        assertNotEquals(0, api.sendVote(token, 3001, videoId).execute().body().getCode());
    }
}
