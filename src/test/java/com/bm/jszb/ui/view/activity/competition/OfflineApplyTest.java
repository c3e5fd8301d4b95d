/*
 * Walks a logged-in user through the offline match flow against the stub backend and then checks
 * the orders it recorded. openOfflineMatch goes from the home tab to the first match of the
 * offline list, fillTheForm completes the application form through its choice screens, and
 * applyAsANewUser submits it with one or two projects and returns the order confirmation screen.
 * Backend state lives in BackendServer.store() for the whole class, so tests read the newest order
 * as the last in the list, and the test that adds a match item removes it again.
 */
package com.bm.jszb.ui.view.activity.competition;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.ui.view.activity.showcircle.ShareIssueActivity;
import com.bm.jszb.ui.view.fragment.sport.OffLineCompetitionFragment;
import com.bm.jszb.widgets.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home -> 赛事 -> 线下 -> the match: its share; 报名: the form, the order it makes, and its payment, which is refused. */
@RunWith(RobolectricTestRunner.class)
public class OfflineApplyTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    /** Picks the option at index in the single choice screen that a click on the row opens. */
    private static String[] choose(OfflineCompetitionApplyActivity apply, int row, int index) {
        // Sets the picker in the opened ChoiceSingleActivity's dialog to index, confirms, then
        // backs out so the form receives the choice; the displayed values are returned so callers
        // can check the options offered.
        click(apply, row);
        ChoiceSingleActivity choice = next(apply, ChoiceSingleActivity.class);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker column = findPicker(picker.getWindow().getDecorView());
        column.setValue(index);
        click(shownText(picker.getWindow().getDecorView(), "确定"));
        back(choice);
        return column.getDisplayedValues();
    }

    /**
     * Depth-first search that returns the first NumberPicker in the tree, or null when there is
     * none; the instanceof test in the loop condition ends the loop at once for leaf views.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static OffLineActivity openOfflineMatch() throws Exception {
        // Every flow in this class runs as the user with mobile 13800000002.
        MainActivity main = UserSteps.startLoggedIn("13800000002");
        click(main, R.id.tab_home);
        click(main, R.id.function_to_sport);
        CompetitionActivity competitions = next(main, CompetitionActivity.class);
        // The TabLayout's first child holds the tab views, so its child 1 is the second tab, whose
        // list the test uses next.
        click(((ViewGroup) ((TabLayout) competitions.findViewById(R.id.tl_title_tab)).getChildAt(0)).getChildAt(1));
        ListView offline = null;
        // Looks among the screen's fragments for the OffLineCompetitionFragment and takes the list
        // inside its pull-to-refresh view.
        for (Fragment f : competitions.getSupportFragmentManager().getFragments()) {
            if (f instanceof OffLineCompetitionFragment) {
                offline = ((PullToRefreshListView) f.getView().findViewById(R.id.ptf_refresh)).getRefreshView();
            }
        }
        // A final copy, since offline is reassigned and the lambda below can only capture a final
        // or effectively final variable.
        final ListView list = offline;
        RunningBackend.await(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        OffLineActivity match = next(competitions, OffLineActivity.class);
        // Waits for the function button to read 报名 before the match screen is used.
        RunningBackend.await(() -> "报名".contentEquals(((TextView) match.findViewById(R.id.tv_function)).getText()));
        return match;
    }

    private static OfflineCompetitionApplyActivity fillTheForm() throws Exception {
        OffLineActivity match = openOfflineMatch();
        click(match, R.id.tv_function);
        OfflineCompetitionApplyActivity apply = next(match, OfflineCompetitionApplyActivity.class);
        // Waits until the form's scroll view is shown before typing into it.
        RunningBackend.await(() -> apply.findViewById(R.id.scroll).isShown());

        // Each field is a compound view; type writes into its inner et_content.
        type(apply.findViewById(R.id.apply_name), R.id.et_content, "李雷");
        type(apply.findViewById(R.id.apply_age), R.id.et_content, "30");
        // Gender offers 男 and 女; index 0 picks 男, which the first test later expects as sex "1" in
        // the order.
        assertArrayEquals(new String[]{"男", "女"}, choose(apply, R.id.apply_gender, 0));
        click(apply, R.id.apply_country);
        ChoiceCountryActivity country = next(apply, ChoiceCountryActivity.class);
        clickText(country, "中国");
        back(country);
        // Card type index 0 must be 身份证.
        assertEquals("身份证", choose(apply, R.id.apply_card_type, 0)[0]);
        type(apply.findViewById(R.id.apply_card_num), R.id.et_content, "11010519491231002X");
        type(apply.findViewById(R.id.apply_mobile_num), R.id.et_content, "13800000002");
        return apply;
    }

    private static ConfirmAnOrderActivity applyAsANewUser(boolean secondProject) throws Exception {
        OfflineCompetitionApplyActivity apply = fillTheForm();
        if (secondProject) {
            click(apply, R.id.tv_add_competition);
            // The added project is the second row; its spinner is set to position 1 and the main
            // looper is idled so the selection takes effect before the total is read.
            ViewGroup rows = (ViewGroup) apply.findViewById(R.id.ll_competition_convert_view);
            ((Spinner) rows.getChildAt(1).findViewById(R.id.spinner_project)).setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            // With two projects the form must show 待支付150.0元.
            shownText(apply.getWindow().getDecorView(), "待支付150.0元");
        }
        click(apply, R.id.btn_pay);
        // Submitting goes through the backend, so the confirmation screen starts later and the
        // test waits for it.
        RunningBackend.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        return next(apply, ConfirmAnOrderActivity.class);
    }

    @Test
    public void aFirstApplicationForTwoProjectsMakesAnUnpaidOrder() throws Exception {
        ConfirmAnOrderActivity confirm = applyAsANewUser(true);
        // The confirmation screen must carry the same 150.0 total.
        shownText(confirm.getWindow().getDecorView(), "待付款：￥150.0元");
        JSONObject order = BackendServer.store().orders.get(BackendServer.store().orders.size() - 1);
        assertEquals("李雷", order.getString("userName"));
        assertEquals("1", order.getString("sex"));
        assertEquals("中国", order.getString("nationality"));
        // Each of the two projects contributes one group id, joined by a comma, and the order must
        // stay unpaid.
        assertEquals("6001,6002", order.getString("groupIds"));
        assertFalse(order.getBooleanValue("paid"));

        // rl_add_competition on the confirmation screen must finish it with RESULT_CANCELED.
        click(confirm, R.id.rl_add_competition);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(confirm).getResultCode());
    }

    @Test
    public void aProjectWithoutGroupsAsksForAGroupAndMakesNoOrder() throws Exception {
        // Adds a project with an empty matchGroup; the finally block removes it so later tests see
        // the seeded items only.
        JSONObject item = JSONObject.parseObject("{\"itemid\": 5003, \"matchid\": 4001, \"itemname\": \"古典健美\", "
                + "\"enablestatus\": 1, \"itemsmoney\": 100, \"otheritemsmoney\": 50, \"maxitemsnum\": 3, \"matchGroup\": []}");
        BackendServer.store().matchItems.add(item);
        try {
            OfflineCompetitionApplyActivity apply = fillTheForm();
            // The order count before submitting, so the test can show that no order is added.
            int orders = BackendServer.store().orders.size();
            ViewGroup rows = (ViewGroup) apply.findViewById(R.id.ll_competition_convert_view);
            ((Spinner) rows.getChildAt(0).findViewById(R.id.spinner_project)).setSelection(2);
            shadowOf(Looper.getMainLooper()).idle();
            click(apply, R.id.btn_pay);
            shadowOf(Looper.getMainLooper()).idle();
            // the first project's group is not sent for the project that has none
            assertEquals("请选择项目组别", ShadowToast.getTextOfLatestToast());
            assertEquals(orders, BackendServer.store().orders.size());
        } finally {
            BackendServer.store().matchItems.remove(item);
        }
    }

    @Test
    public void thePaymentIsRefusedAndTheUnpaidScreenLetsTheUserGiveUp() throws Exception {
        ConfirmAnOrderActivity confirm = applyAsANewUser(false);
        // Paying opens a dialog of payment methods; its Alipay entry leads to the refused payment,
        // and the test waits for the next screen to start.
        click(confirm, R.id.tv_to_pay);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_alipay));
        RunningBackend.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OfflinePayFailActivity fail = next(confirm, OfflinePayFailActivity.class);
        // Giving up and leaving the failure screen delivers its result to the confirmation screen,
        // which must then finish with RESULT_PAY_FAIL.
        click(fail, R.id.btn_give_up);
        back(fail);
        assertTrue(confirm.isFinishing());
        assertEquals(ConfirmAnOrderActivity.RESULT_PAY_FAIL, shadowOf(confirm).getResultCode());
        JSONObject order = BackendServer.store().orders.get(BackendServer.store().orders.size() - 1);
        // The Alipay choice is recorded as payType 2, and the order stays unpaid.
        assertEquals(2, order.getIntValue("payType"));
        assertFalse(order.getBooleanValue("paid"));
    }

    @Test
    public void theShareOfTheMatchCarriesItsTitleToTheShowCircle() throws Exception {
        OffLineActivity match = openOfflineMatch();
        // The share dialog's target at index 1 must open ShareIssueActivity with the match title
        // in the "title" extra.
        clickText(match, "分享");
        GridView targets = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_share);
        click(targets.getChildAt(1));
        ShareIssueActivity share = next(match, ShareIssueActivity.class);
        assertEquals("城市健身公开赛", share.getIntent().getStringExtra("title"));
    }
}
