// Stand-in for the chat input's main row (emoji toggle, text field, "+" toggle, send), built in code.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike EaseUI's primary menu, this stub has no voice or press-to-speak button, and its send
 * button shows at all times, where EaseUI swaps the "+" toggle and send as the text field fills
 * and empties.
 */
public class EaseChatPrimaryMenu extends LinearLayout {
    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();

        void onToggleEmojiconClicked();
    }

    private final EditText editText;
    private final TextView moreButton;
    private final Button sendButton;
    private EaseChatPrimaryMenuListener listener;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        TextView emojiButton = new TextView(context);
        emojiButton.setText("\u263A");
        emojiButton.setPadding(pad, pad, pad, pad);
        emojiButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleEmojiconClicked();
                }
            }
        });
        addView(emojiButton);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreButton = new TextView(context);
        moreButton.setText("+");
        moreButton.setPadding(pad, pad, pad, pad);
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        addView(moreButton);
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().isEmpty()) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        addView(sendButton);
    }

    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /** Shows or hides the "+" toggle of the extend menu. */
    public void setMoreVisible(boolean visible) {
        moreButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Puts the text at the cursor. */
    public void onEmojiconInputEvent(CharSequence text) {
        Editable editable = editText.getText();
        int start = Math.max(0, editText.getSelectionStart());
        editable.insert(Math.min(start, editable.length()), text);
    }
}
