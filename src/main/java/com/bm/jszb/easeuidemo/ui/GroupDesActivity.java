/*
 * Shows a group's notice in a single text field and lets the group owner edit and save it. init
 * reads the owner flag, the current notice and the group id from the launching intent, then makes
 * the field editable or read-only. For owners, the right action-bar button runs save. save posts a
 * changed notice to the server. On success it sends and stores an informative group chat message
 * that announces the change, then closes the screen.
 */
package com.bm.jszb.easeuidemo.ui;

import android.widget.EditText;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.TestBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;

public class GroupDesActivity extends BaseActivity {
    @BindView(R.id.et_des)
    EditText et_des;
    /**
     * Holds the notice as it was received; save compares the trimmed edit against it to skip
     * submits that change nothing.
     */
    String str_des="";
    boolean isOwner=false;
    String gid="";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_groupdes;
    }

    @Override
    protected void init() {
        super.init();
        isOwner=getIntent().getBooleanExtra("owner",false);
        str_des=getIntent().getStringExtra("des");
        gid=getIntent().getStringExtra("gid");
        if(isOwner){
            et_des.setEnabled(true);
            setRightButton("保存");
            // An owner with no notice sees a hint, so the field starts empty instead of holding
            // placeholder text.
            if(str_des.equals("")){
                et_des.setHint("请输入群公告");
            }
            else{
              et_des.setText(str_des);
            }
            // Moves the cursor to the end of any existing text.
            et_des.setSelection(et_des.getText().length());
        }
        else{
            et_des.setEnabled(false);
            // A non-owner with no notice gets placeholder text written into the disabled field.
            if(str_des.equals("")){
                et_des.setText("暂无群公告");
            }
            else{
                et_des.setText(str_des);
            }
        }
        setActionbarTitle("群公告");
    }

    @Override
    protected void clickRightButton() {
        save();
    }
    private void save(){
        // Only a trimmed notice that differs from the original is sent; an unchanged notice leaves
        // the screen open and does nothing.
        if(!et_des.getText().toString().trim().equals(str_des.trim())){
            modify(et_des.getText().toString().trim());
        }
    }
    private void modify(final String notice ){
        // An empty notice closes the screen without any request, so the notice cannot be cleared
        // from here.
        if(notice==null||notice.equals("")||notice.length()==0){
           finish();
            return;
        }
        showLoadingDialog(this);
        String url= "https://api.example/gym/rest/gam/chat/group/update.do";
        HashMap<String ,String > params=new HashMap<String, String>();
        params.put("id",gid);
        params.put("notice",notice);
        PostCall.post(url, params, new PostCall.PostResponse<TestBean>(){
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TestBean bean){
                dismissLoading();
                // The message text is the current user's nickname followed by the new notice in
                // quotes, addressed to the group id.
                String sendmsg= SharedPreferencesUser.getInstance().getUserBean().getData().getNickName()+"修改群公告为\""+notice+"\"";
                EMMessage msg= EMMessage.createTxtSendMessage(sendmsg,gid);
                msg.setChatType(EMMessage.ChatType.GroupChat);
                // Tagged with the informative text type and marked SUCCESS before it is sent and
                // also saved locally.
                msg.setAttribute("msg_texttype", "msg_texttype_informative");
                msg.setStatus(EMMessage.Status.SUCCESS);
                EMClient.getInstance().chatManager().sendMessage(msg);
                EMClient.getInstance().chatManager().saveMessage(msg);
                ToastUtils.show("修改成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody){
                // On failure the screen stays open with the edit intact, so the user can retry.
                dismissLoading();
                ToastUtils.show("修改失败请重试！");
            }
        },TestBean.class);
    }
}
