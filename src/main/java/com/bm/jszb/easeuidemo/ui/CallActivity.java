/*
 * Shows a call screen built in code, with the callee's name, a fixed not-connected message and a
 * hang-up button; it places no call. Subclasses supply the marker attribute and the call's display
 * name. Leaving through finish, the hang-up button included, saves one local text message to
 * username that is marked with that attribute and flagged as sent. The recorded flag keeps
 * repeated finish calls from saving it twice.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * A call with "username". Calls need a call server that the chat client cannot reach, so the
 * call ends unanswered at once; leaving the screen records it in the chat (a text message marked
 * as a voice or video call, drawn by ChatRowVoiceCall).
 */
abstract class CallActivity extends Activity {
    private String username;
    /**
     * Set once the record is saved, so a second finish saves nothing more.
     */
    private boolean recorded;

    /** The attribute that marks the record: "is_voice_call" or "is_video_call". */
    protected abstract String callAttribute();

    protected abstract String callName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        float density = getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setBackgroundColor(Color.DKGRAY);
        TextView nameView = new TextView(this);
        EaseUser user = EaseUserUtils.getUserInfo(username);
        // Shows the nick, or the raw user name when the nick is empty.
        nameView.setText(TextUtils.isEmpty(user.getNick()) ? username : user.getNick());
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        content.addView(nameView);
        TextView stateView = new TextView(this);
        stateView.setText(callName() + "未接通：无法连接通话服务");
        stateView.setTextColor(Color.LTGRAY);
        // dp values are scaled to pixels: at density 2.0, 16 becomes 32 px above and 32 becomes 64
        // px below.
        stateView.setPadding(0, (int) (16 * density), 0, (int) (32 * density));
        content.addView(stateView);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        content.addView(hangUp);
        setContentView(content);
    }

    @Override
    public void finish() {
        recordCall();
        super.finish();
    }

    private void recordCall() {
        // Without a user name there is no conversation to record into, so nothing is saved.
        if (recorded || TextUtils.isEmpty(username)) {
            return;
        }
        recorded = true;
        EMMessage message = EMMessage.createTxtSendMessage("未接通", username);
        message.setAttribute(callAttribute(), true);
        // The message is marked SUCCESS and only saved locally, so it shows as sent without going
        // over the network.
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().saveMessage(message);
    }
}
