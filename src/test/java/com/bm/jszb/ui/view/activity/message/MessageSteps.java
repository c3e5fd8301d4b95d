package com.bm.jszb.ui.view.activity.message;

import static com.bm.jszb.UserSteps.click;
import static com.bm.jszb.UserSteps.next;
import static com.bm.jszb.UserSteps.shownText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bm.jszb.R;
import com.bm.jszb.RunningBackend;
import com.bm.jszb.UserSteps;
import com.bm.jszb.easeuidemo.ui.ChatActivity;
import com.bm.jszb.ui.view.activity.GroupSettingActivity;
import com.bm.jszb.ui.view.activity.launch.MainActivity;
import com.hyphenate.chat.EMClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps of the Message tab's jobs that several tests take. */
final class MessageSteps {

    private MessageSteps() {
    }

    /** Message tab -> 通讯录 -> 群聊 -> the group -> its chat -> 设置, loaded. */
    static GroupSettingActivity openGroupSettings(MainActivity main, String groupName) throws Exception {
        click(main, R.id.tab_message);
        click(main, R.id.tv_to_contact);
        ContactActivity contacts = next(main, ContactActivity.class);
        click(contacts, R.id.tv_right);
        final GroupsChatActivity groups = next(contacts, GroupsChatActivity.class);
        RunningBackend.await(() -> shows(groups, groupName));
        click(row(groups, groupName));
        ChatActivity chat = next(groups, ChatActivity.class);
        click(chat, R.id.tv_right);
        final GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        RunningBackend.await(() -> ((RecyclerView) settings.findViewById(R.id.rv_group_user)).getAdapter() != null);
        return settings;
    }

    /** Clicks the shown view with this text in the dialog shown last, once the backend has answered. */
    static void clickInDialog(String text) throws Exception {
        RunningBackend.await(() -> dialogShows(text));
        click(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static boolean dialogShows(String text) {
        try {
            return ShadowDialog.getLatestDialog() != null
                    && shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** Whether a shown view of the screen reads this text. */
    static boolean shows(Activity activity, String text) {
        try {
            shownText(activity.getWindow().getDecorView(), text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** The cell at this position of a shown grid or list. */
    static View cell(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list of the pop-up menu shown last. */
    static ListView popupList() {
        return findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** The first list in a view tree. */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** The row of a shown list that shows this text. */
    static View row(Activity activity, String text) {
        View row = shownText(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof AdapterView) && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the item of a shown list that shows this text, as a tap on its row does. */
    static void clickRow(Activity activity, String text) {
        View row = row(activity, text);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        UserSteps.clickItem(list, list.getPositionForView(row));
    }

    /** Forgets the chat store's conversations that earlier tests left. */
    static void noConversations() {
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
    }
}
