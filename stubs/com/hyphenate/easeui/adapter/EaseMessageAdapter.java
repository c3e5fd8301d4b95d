// Stand-in for com.hyphenate.easeui.adapter.EaseMessageAdapter: the rows of a conversation's messages, custom rows from the chat screen's provider.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.chatrow.EaseChatRow;
import com.hyphenate.easeui.chatrow.EaseChatRowImage;
import com.hyphenate.easeui.chatrow.EaseChatRowText;
import com.hyphenate.easeui.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

import java.util.ArrayList;
import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    private static final int DEFAULT_TYPES = 4;

    private final Context context;
    private final String toChatUsername;
    private final int chatType;
    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<EMMessage> messages = new ArrayList<>();
    private EaseCustomChatRowProvider customRowProvider;
    private EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseChatRow.UserShowInfoListener userShowInfoListener;
    private boolean showUserNick;

    public EaseMessageAdapter(Context context, String username, int chatType, ListView listView) {
        this.context = context;
        this.toChatUsername = username;
        this.chatType = chatType;
        this.listView = listView;
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /** Reloads the conversation's messages; from any thread, the list changes on the main thread. */
    public void refresh() {
        onMain(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = EMClient.getInstance().chatManager()
                        .getConversation(toChatUsername, EaseCommonUtils.getConversationType(chatType), true);
                messages = conversation.getAllMessages();
                notifyDataSetChanged();
            }
        });
    }

    public void refreshSelectLast() {
        refresh();
        onMain(new Runnable() {
            @Override
            public void run() {
                if (getCount() > 0) {
                    listView.setSelection(getCount() - 1);
                }
            }
        });
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        this.customRowProvider = provider;
    }

    public void setItemClickListener(EaseChatMessageList.MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUserShowInfoListener(EaseChatRow.UserShowInfoListener listener) {
        this.userShowInfoListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return DEFAULT_TYPES + (customRowProvider == null ? 0 : Math.max(0, customRowProvider.getCustomChatRowTypeCount()));
    }

    /** 0 and 1: text row sent / received, 2 and 3: picture row sent / received; a custom type n is n + 3. */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        int custom = customRowProvider == null || message == null ? 0 : customRowProvider.getCustomChatRowType(message);
        if (custom > 0) {
            int type = custom + DEFAULT_TYPES - 1;
            return type < getViewTypeCount() ? type : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
        // This stub has only the text and picture rows, so voice, video, location and file
        // messages get a text row, while EaseUI has its own row class for each of those types.
        int picture = message != null && message.getType() == EMMessage.Type.IMAGE ? 2 : 0;
        return picture + (message != null && message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRow row = convertView instanceof EaseChatRow ? (EaseChatRow) convertView : null;
        if (row == null) {
            if (customRowProvider != null && customRowProvider.getCustomChatRowType(message) > 0) {
                row = customRowProvider.getCustomChatRow(message, position, this);
            }
            if (row == null) {
                row = message.getType() == EMMessage.Type.IMAGE ? new EaseChatRowImage(context, message, position, this)
                        : new EaseChatRowText(context, message, position, this);
            }
        }
        row.setUpView(message, position, itemClickListener, userShowInfoListener, showUserNick);
        return row;
    }
}
