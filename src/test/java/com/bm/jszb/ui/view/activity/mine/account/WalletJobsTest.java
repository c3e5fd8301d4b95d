/*
 * Tests the wallet of seed user MOBILE against the stub backend: exchanging coins for beans, the
 * record pages, a withdrawal the payment service refuses, and a recharge left unpaid. Each test
 * reads the balances showCash and showBean from the store through account() before acting, and
 * compares them afterwards. Screens are reached from a fresh login through openAccount, and
 * openExchange goes on to the exchange screen. Every asynchronous step is awaited on something
 * visible, such as a balance text, a toast or a stored order, before any assertion runs.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.showsText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.mine.AccountRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The wallet of the seed user who holds coins and a passed real name: exchange, records, withdraw, recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The seed user whose account the tests read and change; it is expected to hold coins and a
     * passed real name.
     */
    private static final String MOBILE = "13800000001";

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /**
     * Buys the 30-coin package; the assertions expect 30 coins off and 300 beans added.
     */
    @Test
    public void aPackageIsExchangedForItsCoins() throws Exception {
        ExchangeBeansByMoneyActivity exchange = openExchange();
        int coins = account().getIntValue("showCash");
        int beans = account().getIntValue("showBean");
        clickText(exchange, "30 秀币");
        // Confirms the dialog that opens on tapping the package; nothing is sent before this
        // confirmation.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_function02));
        // Waits until the balance view shows the old coin count minus 30. For example, 100 coins
        // becomes the text "70".
        RunningBackend.await(() -> showsText(exchange.findViewById(R.id.account), String.valueOf(coins - 30)));

        assertEquals(coins - 30, account().getIntValue("showCash"));
        assertEquals(beans + 300, account().getIntValue("showBean"));
        shownText(exchange.findViewById(R.id.account), String.valueOf(coins - 30));
    }

    @Test
    public void aChosenAmountOfCoinsIsExchanged() throws Exception {
        ExchangeBeansByMoneyActivity exchange = openExchange();
        int coins = account().getIntValue("showCash");
        int beans = account().getIntValue("showBean");
        // For a custom amount the test expects beans to rise one for one: typing 20 takes 20 coins
        // and adds 20 beans.
        clickText(exchange, "兑换其他数量");
        Dialog dialog = ShadowDialog.getLatestDialog();
        type((TextView) dialog.findViewById(R.id.et_input), "20");
        click(dialog.findViewById(R.id.tv_confirm));
        RunningBackend.await(() -> showsText(exchange.findViewById(R.id.account), String.valueOf(coins - 20)));

        assertEquals(coins - 20, account().getIntValue("showCash"));
        assertEquals(beans + 20, account().getIntValue("showBean"));
        shownText(exchange.findViewById(R.id.account), String.valueOf(coins - 20));
    }

    @Test
    public void theRecordsListBeansAndCoinsApart() throws Exception {
        MineAccountActivity account = openAccount();
        // Creates a record for this user straight through the REST client, with the logged-in
        // token, before the records screen is opened.
        RestClient.api().exchangeByServiceList(App.getInstance().getToken(), 1).execute();
        click(account, R.id.tv_right);
        AccountRecordActivity records = next(account, AccountRecordActivity.class);
        // The fragment list is used by index: page 0 is expected to hold the bean records (+60)
        // and page 1 the coin records (-6).
        List<Fragment> pages = records.getSupportFragmentManager().getFragments();
        // The records load asynchronously, so the test waits until the coin page shows -6 before
        // it checks that neither page shows the other's entry.
        RunningBackend.await(() -> showsText(pages.get(1).getView(), "-6"));

        assertTrue(showsText(pages.get(0).getView(), "+60"));
        assertFalse(showsText(pages.get(0).getView(), "-6"));
        assertFalse(showsText(pages.get(1).getView(), "+60"));
        // The tap goes to the parent of the 秀币 label, which is expected to switch the pager to
        // page 1.
        click((View) shownText(records.getWindow().getDecorView(), "秀币").getParent());
        assertEquals(1, records.getViewPager().getCurrentItem());
    }

    @Test
    public void aWithdrawalGoesUpToThePaymentServicesRefusal() throws Exception {
        MineAccountActivity account = openAccount();
        int coins = account().getIntValue("showCash");
        click(account, R.id.prt_drawings);
        DrawsToLooseChangeActivity draw = next(account, DrawsToLooseChangeActivity.class);
        // The form is usable only once the seed user's real name has loaded into it.
        RunningBackend.await(() -> showsText(draw.getWindow().getDecorView(), "王强"));
        type(draw, R.id.et_count, "100");
        // For 100 coins typed, the screen is expected to show 45.00元.
        shownText(draw.getWindow().getDecorView(), "45.00元");
        type(draw, R.id.et_third_account, "wangqiang@example.com");
        clickText(draw, "提现");
        // The payment service refuses the withdrawal, which shows up only as this toast; the coin
        // balance stays the same and the screen stays open.
        RunningBackend.await(() -> "提现服务暂不可用，未提现".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("提现服务暂不可用，未提现", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, account().getIntValue("showCash"));
        assertFalse(draw.isFinishing());
    }

    @Test
    public void aRechargeEndsUnpaid() throws Exception {
        MineAccountActivity account = openAccount();
        int beans = account().getIntValue("showBean");
        click(account, R.id.prt_recharge);
        RechargeShowBeansActivity recharge = next(account, RechargeShowBeansActivity.class);
        GridView packages = recharge.findViewById(R.id.gv_item);
        // Packages are loaded from the backend, so the grid has no cells to tap until the load
        // ends.
        RunningBackend.await(() -> packages.getChildCount() > 0);
        click(packages.getChildAt(0));
        click(recharge, R.id.btn_recharge);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay));
        RunningBackend.await(() -> !BackendServer.store().orders.isEmpty());
        // After the order exists, settle lets any further pending work finish, so that the unpaid
        // state and the bean count are checked at rest.
        RunningBackend.settle();

        // Reads the first stored order, which is expected to be the recharge this test created.
        JSONObject order = BackendServer.store().orders.get(0);
        assertEquals("recharge", order.getString("kind"));
        assertFalse(order.getBooleanValue("paid"));
        assertEquals(beans, account().getIntValue("showBean"));
        shownText(recharge.findViewById(R.id.at_show_beans), String.valueOf(beans));
        assertFalse(recharge.isFinishing());
    }

    /**
     * Looks up the user by MOBILE and then that user's account, freshly on each call, so reads
     * made before and after an action can be compared.
     */
    private static JSONObject account() {
        return BackendServer.store().account(BackendServer.store().userByMobile(MOBILE));
    }

    /**
     * Each call logs in again and opens the account screen from the Mine tab's count row.
     */
    private static MineAccountActivity openAccount() throws Exception {
        MainActivity main = UserSteps.startLoggedIn(MOBILE);
        click(main, R.id.prt_count);
        return next(main, MineAccountActivity.class);
    }

    private static ExchangeBeansByMoneyActivity openExchange() throws Exception {
        MineAccountActivity account = openAccount();
        click(account, R.id.prt_exchange);
        ExchangeBeansByMoneyActivity exchange = next(account, ExchangeBeansByMoneyActivity.class);
        // Waits for the package list so that callers can tap 30 秀币 at once.
        RunningBackend.await(() -> showsText(exchange.getWindow().getDecorView(), "30 秀币"));
        return exchange;
    }
}
