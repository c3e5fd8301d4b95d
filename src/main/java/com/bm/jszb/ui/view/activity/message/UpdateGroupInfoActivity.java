/*
 * Lets the user edit a group's notice or intro text, saves it on the server, announces the change
 * in the group chat and returns the new text to the caller. onBindView reads the
 * UpdateGroupInfoBean passed under UPDATE_GROUP_BEAN and fills the name, the editor and the title.
 * The title-bar right button leads through a change check, a confirm dialog and a token check to
 * one of two API calls chosen by the bean's type. On success an IM text message is sent and saved,
 * then the screen finishes with RESULT_OK.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UpdateGroupInfoBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CharacterChangeEditText;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改群公告或群简介
 */
public class UpdateGroupInfoActivity extends BaseActivity {
    @BindView(R.id.tv_group_name)
    TextView mGroupName;
    @BindView(R.id.et_content)
    CharacterChangeEditText mInputEdit;
    /**
     * The caller supplies this bean under UPDATE_GROUP_BEAN. Its content is the baseline for
     * detecting an edit, and its type picks both the title and which server call runs.
     */
    private UpdateGroupInfoBean bean;
    public static final String UPDATE_GROUP_BEAN = "UPDATE_GROUP_BEAN";
    public static final String RETURN_CONTENT = "RETURN_CONTENT";
    public static final String RETURN_TIME = "RETURN_TIME";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_group_info;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The bean is read without a null check, so starting this screen without UPDATE_GROUP_BEAN
        // fails on the next line.
        bean = getIntent().getParcelableExtra(UPDATE_GROUP_BEAN);
        mGroupName.setText(bean.getGroupName());
        mInputEdit.setText(bean.getContent());
        mTitleBarView.getmCenterTV().setText(getGroupContentTypeByType(bean.getType()));
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        updateGroupInfo();
    }

    private void updateGroupInfo() {
        if (bean != null) {
            final String content = mInputEdit.getText();
            // Only text that differs from the bean's stored content goes on to the confirm dialog.
            // TextUtils.equals compares by value and treats two nulls as equal.
            if (TextUtils.equals(bean.getContent(), content)) {
                ToastUtils.show("请修改内容");
            } else {
                new ToastAlertDialog.Builder()
                        .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onConfirmClick() {
                                // content was captured when the button was pressed, and that
                                // captured text is what gets sent after confirmation.
                                checkTokenToUpdate(content);
                            }
                        })
                        .builder(mContext)
                        .showAtTitle("是否确认修改");
            }
        }
    }

    private void checkTokenToUpdate(final String content) {
        new CheckTokenUtil(this) {

            @Override
            public void onCheckSuccess(String token, BaseActivity mContext) {
                // Type 101 calls the intro endpoint and 100 the notice endpoint, matching the
                // labels from getGroupContentTypeByType. For any other type the token goes unused
                // and nothing is sent.
                if (bean.getType() == 101) {
                    updateGroupIntro(token, bean.getGroupId(), content);
                } else if (bean.getType() == 100) {
                    updateGroupNotice(token, bean.getGroupId(), content);
                }
            }
        };
    }

    private void updateGroupNotice(String token, final String groupId, final String content) {
        RestClient.api().updateGroupNotice(token, groupId, content)
                .enqueue(new NetCallBack<BaseBean<String>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>>
                            response, BaseBean<String> bean) {
                        // The callback's bean parameter is the server response and shadows the
                        // field, so the activity's bean is reached through
                        // UpdateGroupInfoActivity.this. The chat message goes out before the
                        // screen closes.
                        sendGroupMessage(groupId, getGroupContentTypeByType(UpdateGroupInfoActivity.this.bean.getType()), content);
                        updateSuccess(content, bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }

    private void updateGroupIntro(String token, final String groupId, final String content) {
        RestClient.api().updateGroupIntro(token, groupId, content)
                .enqueue(new NetCallBack<BaseBean<String>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>>
                            response, BaseBean<String> bean) {
                        sendGroupMessage(groupId, getGroupContentTypeByType(UpdateGroupInfoActivity.this.bean.getType()), content);
                        updateSuccess(content, bean.getData());
                    }
                }.setLoadingDialog(new ProcessDialog(this)));
    }

    /**
     * Passes the saved text back under RETURN_CONTENT and the response's data string under
     * RETURN_TIME with RESULT_OK, then closes the screen.
     */
    private void updateSuccess(String content, String time) {
        ToastUtils.show("修改成功");
        Intent intent = new Intent();
        intent.putExtra(RETURN_CONTENT, content);
        intent.putExtra(RETURN_TIME, time);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 发送群公告或群简介修改消息
     */
    private void sendGroupMessage(String groupId, String contentType, String content) {
        // With nickname A, type label 群公告 and content hello, the text reads A修改群公告为:hello. The
        // group's picture and name travel with it as message attributes.
        String msgContent = String.format(Locale.CHINESE, "%s修改%s为:%s",
                SharedPreferencesUtils.getUserInfo().getNickName(), contentType, content);
        EMMessage msg = EMMessage.createTxtSendMessage(msgContent, groupId);
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setAttribute(IMExtConfig.KEY_TEXT_MES_TYPE, IMExtConfig.VALUE_TEXT_MES_MOTIVE);
        msg.setAttribute(IMExtConfig.KEY_GROUP_IMG, bean.getGroupPic());
        msg.setAttribute(IMExtConfig.KEY_GROUP_NAME, bean.getGroupName());
        // The message is marked SUCCESS before it is sent and then saved, so the local
        // conversation keeps a copy in that state.
        msg.setStatus(EMMessage.Status.SUCCESS);
        EMClient.getInstance().chatManager().sendMessage(msg);
        //保存到本地
        EMClient.getInstance().chatManager().saveMessage(msg);
    }

    /**
     * 根据type返回内容类型名称（群公告或群简介）
     */
    private String getGroupContentTypeByType(int type) {
        // An argument of 100 gives 群公告. Otherwise, a field bean of type 101 gives 群简介. Anything
        // else keeps the empty string, which then shows as an empty title or label.
        String contentType = "";
        if (type == 100) {
            contentType = "群公告";
        } else if (bean.getType() == 101) {
            contentType = "群简介";
        }
        return contentType;
    }

}
