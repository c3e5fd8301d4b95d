/*
 * Handles a friend request for the user whose id arrives in the "id" intent extra, running server
 * checks before touching the IM service. Tapping tv_right runs getData_, which asks the friend
 * detail endpoint whether the current user already lists that id; if so, it reports mutual friends
 * and closes. On failure, getData checks the reverse direction, and a hit leads FriendAdd to add
 * the friend on the server, notify RxBus subscribers and send a command message. If the reverse
 * check or the add fails, addContact sends an apply command and an IM contact request.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calronix.aaronlibrary.bean.BaseBean;
import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.AddFrdEvent;
import com.bm.jszb.easeuidemo.bean.UpList;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.event.RxBus;
import com.hyphenate.easeui.widget.EaseAlertDialog;

import java.util.HashMap;

public class AddFriendActivity extends BaseActivity {
    private TextView tv_right;
    private TextView content;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activty_add_friend;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarVisibility(false);
    }

    @Override
    protected void findView() {
        super.findView();
        tv_right = (TextView) findViewById(R.id.tv_right);
        content = (TextView) findViewById(R.id.content);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an id extra the tap does nothing.
                if (null != getIntent().getStringExtra("id")) {
                    getData_(getIntent().getStringExtra("id"));
                }
            }
        });
    }

    /**
     * The roles are swapped here: the other user is ownerUserId and the current user is friendId.
     * A success means the other user already lists the current user, and FriendAdd then adds the
     * reverse entry.
     */
    private void getData(final String id) {
        HashMap<String, String> params = new HashMap<>();
        String u = SharedPreferencesUser.getInstance().getUserId();
        params.put("ownerUserId", id);
        params.put("friendId", u);
        PostCall.posts("https://api.service.example/gym/rest/gam/friend/detail.do", params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                FriendAdd(id);
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                // The failure callbacks re-read the id from the intent instead of using the
                // captured id. In the tv_right flow both hold the same value.
                addContact(getIntent().getStringExtra("id"));
            }
        }, BaseBean.class);

    }

    /**
     * Checks the current user's own list first. A hit ends the flow, and any failure falls through
     * to the reverse check in getData.
     */
    private void getData_(final String id) {
        HashMap<String, String> params = new HashMap<>();
        String u = SharedPreferencesUser.getInstance().getUserId();
        params.put("ownerUserId", u);
        params.put("friendId", id);
        PostCall.posts("https://api.service.example/gym/rest/gam/friend/detail.do", params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                ToastUtils.show("已经互为好友");
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                getData(getIntent().getStringExtra("id"));
            }
        }, BaseBean.class);

    }
    private void FriendAdd(final String id){

        HashMap<String, String> params = new HashMap<>();
        String u = SharedPreferencesUser.getInstance().getUserId();
        params.put("ownerUserId", u);
        params.put("friendId", id);
        PostCall.post("https://api.service.example/gym/rest/gam/friend/add.do", params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                // Subscribers to UpList and AddFrdEvent on RxBus are notified before the screen
                // finishes.
                RxBus.getDefault().post(new UpList());
                RxBus.getDefault().post(new AddFrdEvent());
                ToastUtils.show("添加成功");

                // A CMD message with action cmd_cancel_stranger_status goes to id, carrying the
                // sender's nickname and avatar through setAttr.
                EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
                EMCmdMessageBody cmdBody = new EMCmdMessageBody("cmd_cancel_stranger_status");
                cmdMsg.setTo(id);
                cmdMsg.addBody(cmdBody);
                setAttr(cmdMsg);
                EMClient.getInstance().chatManager().sendMessage(cmdMsg);
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                addContact(getIntent().getStringExtra("id"));
            }
        }, BaseBean.class);
    }
    public void addContact(final String toAddUsername) {
        // Asking to add oneself shows an alert and sends nothing.
        if (toAddUsername.equals(SharedPreferencesUser.getInstance().getUserId())) {
            new EaseAlertDialog(this, R.string.not_add_myself).show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        String str = getResources().getString(R.string.Is_sending_a_request);
        // The cmd_apply_friend command is sent at once, before the contact request below, and it
        // stays sent even if that request fails.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("cmd_apply_friend");
        cmdMsg.setTo(toAddUsername);
        cmdMsg.addBody(cmdBody);
        setAttr(cmdMsg);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);

        // Showing the dialog is wrapped, so an exception there is only printed and the request
        // still proceeds.
        try {
            progressDialog.setMessage(str);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The request reason is the trimmed text of content. The call blocks, hence
                    // the worker thread, and the results return to the UI thread for the dialog,
                    // the toast and the follow-up steps.
                    EMClient.getInstance().contactManager().addContact(toAddUsername, content.getText().toString().trim());
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            String s1 = getResources().getString(R.string.send_successful);
                            Toast.makeText(getApplicationContext(), s1, Toast.LENGTH_SHORT).show();
                            // On success, a second cancel-stranger command without setAttr
                            // attributes goes to the intent id before the screen closes.
                            sendSingleCMD();
                            finish();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            String s2 = getResources().getString(R.string.Request_add_buddy_failure);
                            Toast.makeText(getApplicationContext(), s2 + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void sendSingleCMD() {
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("cmd_cancel_stranger_status");
        cmdMsg.setTo(getIntent().getStringExtra("id"));
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);

    }

    /**
     * Sends a cmd_delete_friend command to the intent id with no sender attributes.
     */
    private void sendCMD(){
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("cmd_delete_friend");
        cmdMsg.setTo(getIntent().getStringExtra("id"));
        cmdMsg.addBody(cmdBody);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }


    /**
     * getUserBean().getData() must be non-null here. Both attributes are read from the stored user
     * profile each time a message is built.
     */
    public void setAttr(EMMessage msg){
         msg.setAttribute("msg_my_username",SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
        msg.setAttribute("msg_my_avatarurl",SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
    }
}
