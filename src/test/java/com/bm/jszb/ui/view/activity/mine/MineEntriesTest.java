/*
 * Three tests each start logged in as the same user against a backend shared by the class, and go
 * through the Mine tab's screens. The first checks the texts on the tab and the lists opened from
 * its counts. The second checks that each About row opens a web page that shows the row's title.
 * The third sends feedback with one picked picture and checks the backend store's feedback and
 * files. Native graphics lets the picked picture be decoded.
 */
package com.bm.jszb.ui.view.activity.mine;

import static com.bm.jszb.UserSteps.back;
import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.clickText;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.pickFirstPicture;
import static com.bm.jszb.UserSteps.shownText;
import static com.bm.jszb.UserSteps.showsText;
import static com.bm.jszb.UserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.DeviceMedia;
import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.stub.backend.BackendServer;
import com.bm.jszb.ui.WebViewActivity;
import com.bm.jszb.ui.view.AboutShowActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.jszb.widgets.ChoiceImgGridView;
import com.bm.jszb.widgets.PartyItemView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab's own views, About's rows and the feedback with a picture (decoded for real: native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineEntriesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        RunningBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        RunningBackend.stop();
    }

    @Test
    public void theMineTabShowsTheUserAndItsCountsAndOpensThem() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        // shownText fails with an AssertionError when no shown view under the given root reads the
        // text, so these lookups act as assertions.
        shownText(main.findViewById(R.id.ll_title), "健身教练小王");
        shownText(main.findViewById(R.id.ll_mine_trend), "1");
        shownText(main.findViewById(R.id.ll_mine_attention), "关注");
        shownText(main.findViewById(R.id.ll_mine_fans), "粉丝");

        click(main, R.id.ll_mine_attention);
        MineFriendRelationActivity follows = next(main, MineFriendRelationActivity.class);
        // The list fills only after the backend answers, so wait for the name before asserting it.
        RunningBackend.await(() -> showsText(follows.getWindow().getDecorView(), "瑜伽达人"));
        shownText(follows.getWindow().getDecorView(), "瑜伽达人");
        back(follows);
        click(main, R.id.ll_mine_fans);
        MineFriendRelationActivity fans = next(main, MineFriendRelationActivity.class);
        // The fans list is expected to show the same name as the follows list.
        RunningBackend.await(() -> showsText(fans.getWindow().getDecorView(), "瑜伽达人"));
        shownText(fans.getWindow().getDecorView(), "瑜伽达人");
        back(fans);
        click(main, R.id.ll_mine_trend);
        // The posts screen is only checked by the class of the next started intent; it is not run
        // here.
        assertEquals(MyShowCircleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensEachPage() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        click(main, R.id.prt_mine_about);
        AboutShowActivity about = next(main, AboutShowActivity.class);
        // A dialog must have been shown by this point. The page is taken as loaded once the latest
        // dialog is no longer showing.
        RunningBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1.0", ((PartyItemView) about.findViewById(R.id.part_version)).getmRightView().getText().toString());

        for (String page : new String[]{"用户手册", "社区公约", "社区管理条款", "关于平台"}) {
            View row = shownText(about.getWindow().getDecorView(), page);
            // The click has to reach the whole PartyItemView row, so climb from the text's view
            // through its parents until that row is found.
            while (!(row instanceof PartyItemView)) {
                row = (View) row.getParent();
            }
            click(row);
            WebViewActivity web = next(about, WebViewActivity.class);
            // Each web page is expected to carry the title of the row that opened it.
            shownText(web.getWindow().getDecorView(), page);
            back(web);
        }
    }

    @Test
    public void feedbackWithAPictureIsSent() throws Exception {
        MainActivity main = UserSteps.startLoggedIn("13800000001");
        clickText(main, "设置");
        MineSettingActivity setting = next(main, MineSettingActivity.class);
        click(setting, R.id.tv_account_safe);
        BindAccountActivity account = next(setting, BindAccountActivity.class);
        click(account, R.id.prt_appeal);
        UserAppealActivity appeal = next(account, UserAppealActivity.class);
        // The text goes into the input view held inside the custom edit text.
        type(((CharacterChangeEditText) appeal.findViewById(R.id.et_content)).getmInputView(), "训练计划打不开");
        DeviceMedia.addPicture("screen.jpg", 300, 200);
        ChoiceImgGridView pictures = appeal.findViewById(R.id.gv_choice_pic);
        // The first cell of the picture grid is tapped to start picking a picture.
        click(pictures.getChildAt(0).findViewById(R.id.iv_img));
        pickFirstPicture(appeal);
        // Picking is finished once the grid's adapter holds exactly one picture.
        RunningBackend.await(() -> pictures.getmAdapter().getmData().size() == 1);
        clickText(appeal, "提交");
        RunningBackend.await(appeal::isFinishing);

        // The first feedback in the store is taken to be the one this test sent.
        JSONObject sent = BackendServer.store().feedback.get(0);
        assertEquals("训练计划打不开", sent.getString("appealtext"));
        String image = sent.getString("appealimg");
        // The file is looked up by the name after the last slash of the image path.
        assertTrue(BackendServer.store().files.containsKey(image.substring(image.lastIndexOf('/') + 1)));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
    }
}
