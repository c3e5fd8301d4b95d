// Stand-in for com.hyphenate.easeui.chatrow.EaseChatRow: the base of one message row of the chat list (time, avatar, nick, bubble, clicks).
package com.hyphenate.easeui.chatrow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * A row is made once with its first message: onInflateView puts its views in the row (a layout
 * through inflater, or views in code, e.g. with buildFrame), then onFindViewById finds them.
 * Each message shown in it goes through setUpView, which fills time, avatar and nick and then
 * calls onSetUpView. Views of an inflated layout with the ids timestamp, iv_userhead, tv_userid
 * and bubble are found by the base. onInflateView runs inside this constructor, so fields it sets
 * must not have initializers in the subclass.
 */
public abstract class EaseChatRow extends LinearLayout {
    public interface UserShowInfoListener {
        String getHeaderPic(String userid, EMMessage message);
    }

    private static final long TIME_GAP = 5 * 60 * 1000;

    protected Context context;
    protected Activity activity;
    protected LayoutInflater inflater;
    protected BaseAdapter adapter;
    protected EMMessage message;
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected TextView usernickView;
    protected View bubbleLayout;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    protected UserShowInfoListener userShowInfoListener;
    protected boolean showUserNick;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        onInflateView();
        if (timeStampView == null) {
            timeStampView = find("timestamp");
        }
        if (userAvatarView == null) {
            userAvatarView = find("iv_userhead");
        }
        if (usernickView == null) {
            usernickView = find("tv_userid");
        }
        if (bubbleLayout == null) {
            bubbleLayout = find("bubble");
        }
        onFindViewById();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /**
     * Builds the usual row in code around the given bubble content: the time on top, then avatar
     * and (nick over bubble), the avatar on the right for sent messages.
     */
    protected void buildFrame(View content) {
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        timeStampView.setTextColor(Color.GRAY);
        addView(timeStampView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout line = new LinearLayout(context);
        line.setPadding(pad, pad / 2, pad, pad / 2);
        userAvatarView = new ImageView(context);
        userAvatarView.setImageResource(android.R.drawable.sym_def_app_icon);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        usernickView = new TextView(context);
        usernickView.setTextColor(Color.GRAY);
        usernickView.setVisibility(GONE);
        column.addView(usernickView);
        LinearLayout bubble = new LinearLayout(context);
        bubble.setPadding(pad, pad, pad, pad);
        boolean sent = message.direct() == EMMessage.Direct.SEND;
        bubble.setBackgroundColor(sent ? Color.parseColor("#A0E75A") : Color.WHITE);
        bubble.addView(content);
        bubbleLayout = bubble;
        column.addView(bubble);
        column.setGravity(sent ? Gravity.END : Gravity.START);
        LayoutParams avatarParams = new LayoutParams((int) (40 * density), (int) (40 * density));
        LayoutParams columnParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (sent) {
            line.addView(column, columnParams);
            line.addView(userAvatarView, avatarParams);
        } else {
            line.addView(userAvatarView, avatarParams);
            line.addView(column, columnParams);
        }
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          UserShowInfoListener userShowInfoListener, boolean showUserNick) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.userShowInfoListener = userShowInfoListener;
        this.showUserNick = showUserNick;
        setUpBaseView();
        onSetUpView();
        setClickListener();
    }

    private void setUpBaseView() {
        if (timeStampView != null) {
            Object previous = position > 0 && position - 1 < adapter.getCount() ? adapter.getItem(position - 1) : null;
            boolean show = !(previous instanceof EMMessage)
                    || message.getMsgTime() - ((EMMessage) previous).getMsgTime() > TIME_GAP;
            timeStampView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
            timeStampView.setVisibility(show ? VISIBLE : GONE);
        }
        if (userAvatarView != null) {
            String from = message.getFrom();
            String pic = userShowInfoListener == null ? null : userShowInfoListener.getHeaderPic(from, message);
            if (pic != null && !pic.isEmpty()) {
                EaseUserUtils.setUserAvatarMy(context, pic, userAvatarView, android.R.drawable.sym_def_app_icon);
            } else {
                EaseUserUtils.setUserAvatar(context, from, userAvatarView);
            }
        }
        if (usernickView != null) {
            boolean show = showUserNick && message.direct() == EMMessage.Direct.RECEIVE;
            usernickView.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                EaseUserUtils.setUserNick(message.getFrom(), usernickView);
            }
        }
    }

    private void setClickListener() {
        if (bubbleLayout != null) {
            bubbleLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                        onBubbleClick();
                    }
                }
            });
            bubbleLayout.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            });
        }
        if (userAvatarView != null) {
            userAvatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            userAvatarView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }
    }

    public EMMessage getMessage() {
        return message;
    }

    /** Puts the row's views in place (inflate a layout into this row, or build views in code). */
    protected abstract void onInflateView();

    /** Finds the row's own views. */
    protected abstract void onFindViewById();

    /** Shows the current message in the row's own views. */
    protected abstract void onSetUpView();

    /** Called when the message's state changed. */
    protected void onUpdateView() {
    }

    /** The row's own handling of a bubble click that no listener took. */
    protected void onBubbleClick() {
    }
}
