/*
 * Builds the message tab from the chat client's conversations. refresh() drops conversations with
 * no messages, splits the rest into friends and strangers with isStranger, sorts each part newest
 * first and rebuilds the item list that the adapter draws and the click handler reads by position.
 * That list mixes three kinds of item: the SYSTEM_PUSH marker, at most one StrangerEntry, and
 * plain conversations. getView and onItemClicked therefore branch on the same identity and type
 * checks. Refreshes come from the lifecycle, from bus events subscribed in onCreate and released
 * in onDestroy, and from refreshPushUnreadCount.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bm.jszb.bean.EMConversationBaseInfoBean;
import com.bm.jszb.easeuidemo.DemoHelper;
import com.bm.jszb.easeuidemo.bean.ConversationEvent;
import com.bm.jszb.easeuidemo.widget.ConversationRow;
import com.bm.jszb.ui.view.activity.message.SystemPushActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRowText;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.event.OnMessageCountChangeBean;
import com.hyphenate.easeui.event.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The message tab's list: the system messages (with their unread count), the conversations with
 * friends and groups, the newest first, and one entry that gathers the conversations with
 * strangers (StrangerChatActivity). A tap opens the chat. The list follows ConversationEvent and
 * every change of the unread count.
 */
public class ConversationListFragment extends Fragment {
    /** The unread system messages, as MessageFragment last reported them. */
    private static int unReadPushCount;

    /**
     * Rebuilt from scratch by each refresh(); its positions are the positions the adapter draws
     * and the click listener receives, so both read the same list.
     */
    private final List<Object> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    /**
     * Every subscription made by follow(), kept so onDestroy can release them all.
     */
    private final List<Subscription> subscriptions = new ArrayList<>();

    /** Forgets the unread system messages (at logout); a shown list shows 0 at its next refresh. */
    public static void resetUnReadPushMsg() {
        // The field is static, so this reaches every instance of the fragment; no refresh runs
        // here.
        unReadPushCount = 0;
    }

    /** Shows this many unread system messages. */
    public void refreshPushUnreadCount(int count) {
        // Stored before the refresh so the system row drawn by getView reads the new count.
        unReadPushCount = count;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view is made in code, with no layout resource; items is its only data, through
        // the shared adapter.
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped position back to its item, which may be the marker, the stranger
                // entry or a conversation.
                onItemClicked(items.get(position));
            }
        });
        return listView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate, not onCreateView, gives one subscription per event type for
        // each fragment instance, even when its view is recreated.
        follow(ConversationEvent.class);
        follow(OnMessageCountChangeBean.class);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First fill once the activity exists; onResume fills the list again each time it comes
        // back.
        refresh();
    }

    /** Refreshes the list on the main thread whenever an event of this type is posted. */
    protected <T> void follow(Class<T> eventType) {
        // The event itself is never read; it only triggers a refresh. The refresh is posted to the
        // UI thread so items and the adapter change there, and it is skipped while the fragment
        // has no activity.
        subscriptions.add(RxBus.getDefault().toObservable(eventType).subscribe(new Action1<T>() {
            @Override
            public void call(T event) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refresh();
                        }
                    });
                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up conversations that changed while another screen was in front.
        refresh();
    }

    @Override
    public void onDestroy() {
        // Released before the fragment goes, so no later event can post a refresh for it.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /** Reads the conversations again. */
    public void refresh() {
        // The adapter is told of the new contents only after the whole list is rebuilt.
        items.clear();
        List<EMConversation> friends = new ArrayList<>();
        List<EMConversation> strangers = new ArrayList<>();
        Map<String, EaseUser> contacts = DemoHelper.getInstance().getContactList();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // A conversation without any message is shown nowhere, neither among friends nor
            // strangers.
            if (conversation.getAllMsgCount() == 0) {
                continue;
            }
            (isStranger(conversation, contacts) ? strangers : friends).add(conversation);
        }
        sortByLastMessage(friends);
        sortByLastMessage(strangers);
        // With showsStrangers() true, only the strangers' conversations are listed, with no system
        // row and no grouping entry. Otherwise the order is: system row, grouping entry, then
        // friends and groups. For example, 2 friend and 3 stranger conversations give 4 items:
        // system, stranger entry, friend, friend.
        if (showsStrangers()) {
            items.addAll(strangers);
        } else {
            items.add(SYSTEM_PUSH);
            // The entry exists only for a non-empty list, which getView relies on when it reads
            // element 0.
            if (!strangers.isEmpty()) {
                items.add(new StrangerEntry(strangers));
            }
            items.addAll(friends);
        }
        adapter.notifyDataSetChanged();
    }

    /** Whether this list shows the conversations with strangers instead of the others. */
    protected boolean showsStrangers() {
        return false;
    }

    /** A one-to-one chat with a user who is no contact, or a deleted one ("isDelete" "1"). */
    static boolean isStranger(EMConversation conversation, Map<String, EaseUser> contacts) {
        // Group and chat-room conversations never count as strangers.
        if (conversation.getType() != EMConversation.EMConversationType.Chat) {
            return false;
        }
        EaseUser user = contacts.get(conversation.conversationId());
        // A missing contact and a contact flagged deleted are treated alike.
        return user == null || "1".equals(user.getIsDelete());
    }

    private static void sortByLastMessage(List<EMConversation> list) {
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped so the newer time comes first: times 100 and 200 sort
                // as 200, 100.
                return Long.compare(lastTime(b), lastTime(a));
            }
        });
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // No last message gives time 0, which sorts after every conversation that has one.
        return last == null ? 0 : last.getMsgTime();
    }

    private void onItemClicked(Object item) {
        // The marker is compared by identity, so only the shared SYSTEM_PUSH object matches.
        if (item == SYSTEM_PUSH) {
            startActivity(new Intent(getActivity(), SystemPushActivity.class));
        } else if (item instanceof StrangerEntry) {
            startActivity(new Intent(getActivity(), StrangerChatActivity.class));
        } else {
            EMConversation conversation = (EMConversation) item;
            // chatType is 2 for a group conversation and 1 for anything else.
            Intent intent = new Intent(getActivity(), ChatActivity.class)
                    .putExtra("userId", conversation.conversationId())
                    .putExtra("chatType", conversation.isGroup() ? 2 : 1);
            // The fragment's "type" argument, when set, is passed on to the chat screen unchanged.
            if (getArguments() != null && getArguments().getString("type") != null) {
                intent.putExtra("type", getArguments().getString("type"));
            }
            startActivity(intent);
        }
    }

    /**
     * A single shared sentinel for the system-messages row; it carries no data.
     */
    private static final Object SYSTEM_PUSH = new Object();

    /** The conversations with strangers, shown as one entry. */
    private static class StrangerEntry {
        final List<EMConversation> conversations;

        StrangerEntry(List<EMConversation> conversations) {
            this.conversations = conversations;
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused only when it is a ConversationRow; otherwise a new row is
            // made.
            ConversationRow row = convertView instanceof ConversationRow ? (ConversationRow) convertView
                    : new ConversationRow(parent.getContext());
            Object item = items.get(position);
            if (item == SYSTEM_PUSH) {
                // The system row has no picture, digest or time, only the static unread count.
                row.show("系统消息", null, "", "", unReadPushCount);
            } else if (item instanceof StrangerEntry) {
                List<EMConversation> list = ((StrangerEntry) item).conversations;
                // The entry's badge is the sum over all stranger conversations: unread counts 2
                // and 3 show 5.
                int unread = 0;
                for (EMConversation conversation : list) {
                    unread += conversation.getUnreadMsgCount();
                }
                // Index 0 is the newest, because refresh sorted the list before wrapping it. Its
                // last message and time stand for the whole entry.
                EMConversation latest = list.get(0);
                row.show("陌生人信息", null, digest(latest), time(latest), unread);
            } else {
                EMConversation conversation = (EMConversation) item;
                // A conversation's name and picture come from DemoHelper's base info.
                EMConversationBaseInfoBean info = DemoHelper.getInstance().getBaseInfoByConversation(conversation);
                row.show(info.getName(), info.getPath(), digest(conversation), time(conversation),
                        conversation.getUnreadMsgCount());
            }
            return row;
        }
    }

    private static String digest(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // Empty when the conversation has no last message; otherwise EaseChatRowText's description
        // of it.
        return last == null ? "" : EaseChatRowText.describe(last);
    }

    private static String time(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // Month, day and 24-hour time, with no year; empty without a last message.
        return last == null ? "" : DateFormat.format("MM-dd HH:mm", last.getMsgTime()).toString();
    }
}
