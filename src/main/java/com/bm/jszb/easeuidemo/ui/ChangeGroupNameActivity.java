/*
 * Lets the user edit one name for a group and save it with the action bar's right button. The text
 * is trimmed and rejected if empty, then posted to one of two backend endpoints chosen by the type
 * extra. When a group rename succeeds, the new name is stored through GroupUtil, and an
 * informative text announcing it is sent to the group and saved. Either kind of success closes the
 * screen, while a failure only shows a toast.
 */
package com.bm.jszb.easeuidemo.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.GroupUtil;

import java.util.HashMap;

/**
 * Edits a name in a group (EXTRA_GROUP_ID): with "type" true the group's name (the group is told
 * by an informative message), with "type" false the user's own nickname in the group. EXTRA_NAME
 * is the name now.
 */
public class ChangeGroupNameActivity extends BaseActivity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_GROUP_ID = "groupId";

    private EditText nameField;
    private String gid;
    private boolean isGroupName;

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        super.init();
        gid = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // A missing extra reads as false, so the screen edits the user's own group nickname by
        // default.
        isGroupName = getIntent().getBooleanExtra("type", false);
        setActionbarTitle(isGroupName ? "修改群名称" : "我在本群的昵称");
        setRightButton("保存");
        LinearLayout content = new LinearLayout(this);
        // 16 dp of padding on every side, converted to pixels: density 3.0 gives 48.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        nameField = new EditText(this);
        nameField.setSingleLine();
        String name = getIntent().getStringExtra(EXTRA_NAME);
        if (name != null) {
            nameField.setText(name);
            // Places the cursor after the current name so typing appends to it.
            nameField.setSelection(name.length());
        }
        content.addView(nameField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentLayout(content);
    }

    @Override
    protected void clickRightButton() {
        final String name = nameField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(isGroupName ? "请输入群名称" : "请输入昵称");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String url;
        // The group endpoint takes the group as id and the new name as name; the member endpoint
        // takes groupId, the signed-in user's id as ownerUserId, and nickName.
        if (isGroupName) {
            url = "https://api.example/gym/rest/gam/chat/group/update.do";
            params.put("id", gid);
            params.put("name", name);
        } else {
            url = "https://api.example/gym/rest/gam/chat/group/user/update.do";
            params.put("groupId", gid);
            params.put("ownerUserId", SharedPreferencesUser.getInstance().getUserId());
            params.put("nickName", name);
        }
        // Both callbacks dismiss this loading dialog, so each path has to keep its dismissLoading.
        showLoadingDialog(this);
        PostCall.post(url, params, new PostCall.PostResponse<TestBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean) {
                dismissLoading();
                if (isGroupName) {
                    GroupUtil.setGroupName(gid, name);
                    // The announcement is the sender's own nickname, then the rename text, then
                    // the new name in quotes.
                    String text = SharedPreferencesUser.getInstance().getUserBean().getData().getNickName()
                            + "修改群名称为\"" + name + "\"";
                    EMMessage msg = EMMessage.createTxtSendMessage(text, gid);
                    msg.setChatType(EMMessage.ChatType.GroupChat);
                    // The msg_texttype attribute marks the message as informative rather than an
                    // ordinary text.
                    msg.setAttribute("msg_texttype", "msg_texttype_informative");
                    msg.setStatus(EMMessage.Status.SUCCESS);
                    // Sent to the group and also saved into the local conversation.
                    EMClient.getInstance().chatManager().sendMessage(msg);
                    EMClient.getInstance().chatManager().saveMessage(msg);
                }
                ToastUtils.show("修改成功");
                // Only a group rename sends a message; both kinds close the screen here.
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dismissLoading();
                // The screen stays open with the typed name, so the user can retry.
                ToastUtils.show("修改失败请重试！");
            }
        }, TestBean.class);
    }
}
