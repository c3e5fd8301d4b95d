// Stand-in for the chat list's default row: the text of a message, or a label for other kinds, in a bubble built in code.
package com.hyphenate.easeui.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

public class EaseChatRowText extends EaseChatRow {
    protected TextView contentView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        contentView = new TextView(context);
        contentView.setTextColor(Color.BLACK);
        buildFrame(contentView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        contentView.setText(describe(message));
    }

    /** The text shown for a message: its text, or a label and the file or place it carries. */
    public static String describe(EMMessage message) {
        Object body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) body).getMessage();
        }
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音] " + (body instanceof EMVoiceMessageBody ? ((EMVoiceMessageBody) body).getLength() + "\"" : "");
            case VIDEO:
                return "[视频] " + (body instanceof EMVideoMessageBody ? ((EMVideoMessageBody) body).getDuration() + "\"" : "");
            case LOCATION:
                return "[位置] " + (body instanceof EMLocationMessageBody ? ((EMLocationMessageBody) body).getAddress() : "");
            case FILE:
                return "[文件] " + (body instanceof EMFileMessageBody ? ((EMFileMessageBody) body).getFileName() : "");
            default:
                return "";
        }
    }
}
