/*
 * Manages the settings of a one-to-one chat. Each setting change goes through send, which posts
 * both flags with the token and imId. send then sets both checkboxes from the server's reply, so
 * the checkboxes show what the server saved rather than the tap. On open, send runs with both
 * flags unchanged to read the current state. Clearing history removes the local messages of the
 * conversation after confirmation. Complain opens the appeal screen.
 */
package com.bm.jszb.ui.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 单聊设置：置顶聊天、消息免打扰、清空聊天记录、投诉。IM_ID为对方的聊天id
 */
public class SingleSettingActivity extends BaseActivity implements View.OnClickListener {

    public static final String IM_ID = "IM_ID";

    /**
     * 设置接口的chat参数：单聊（群聊为2）
     */
    private static final int CHAT_SINGLE = 1;
    /**
     * 设置接口中不修改的那一项
     */
    private static final int FLAG_UNCHANGED = 3;
    /**
     * Complaint type passed to the appeal screen for a one-to-one chat.
     */
    private static final int COMPLAIN_SINGLE = 1;

    private String imId;
    private CheckedTextView mTopView;
    private CheckedTextView mDisturbView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_setting;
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
        imId = getIntent().getStringExtra(IM_ID);
        mTopView = (CheckedTextView) findViewById(R.id.ctv_chat_top);
        mDisturbView = (CheckedTextView) findViewById(R.id.ctv_no_disturb);
        mTopView.setOnClickListener(this);
        mDisturbView.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_complain).setOnClickListener(this);
        // Sending both items as unchanged reads the saved settings to set up the checkboxes.
        send(FLAG_UNCHANGED, FLAG_UNCHANGED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_chat_top:
                toggle(mTopView, true);
                break;
            case R.id.ctv_no_disturb:
                toggle(mDisturbView, false);
                break;
            case R.id.tv_clear:
                clearMessages();
                break;
            case R.id.tv_complain:
                JumpActivityUtil.JumpToMessageAppeal(this, imId, COMPLAIN_SINGLE);
                break;
            default:
                break;
        }
    }

    /**
     * 开启发送1，关闭发送2；服务端接受后才切换
     */
    private void toggle(CheckedTextView view, boolean isTop) {
        // The flag comes from the current check state. Example: pinning is on and the user taps
        // it, so send(2, 3) is posted, and a reply of istop 2 unchecks the box.
        int flag = view.isChecked() ? 2 : 1;
        // Only the tapped item carries a real flag; the other is sent as FLAG_UNCHANGED.
        send(isTop ? flag : FLAG_UNCHANGED, isTop ? FLAG_UNCHANGED : flag);
    }

    /**
     * 服务端返回该会话保存的置顶、免打扰（1开启，2关闭），两项都不修改时即为读取
     */
    private void send(final int topFlag, final int disturbFlag) {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().updateSingleChatSetting(token, imId, topFlag, disturbFlag, CHAT_SINGLE).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // The reply data is cast to a fastjson JSONObject. getIntValue yields 0
                        // for a missing key, so an absent field shows as unchecked.
                        JSONObject setting = (JSONObject) bean.getData();
                        // Both views are set from the reply even when only one item was changed.
                        mTopView.setChecked(setting.getIntValue("istop") == 1);
                        mDisturbView.setChecked(setting.getIntValue("isdisturb") == 1);
                    }
                }.setLoadingDialog(new ProcessDialog(SingleSettingActivity.this)));
            }
        };
    }

    private void clearMessages() {
        new ToastAlertDialog.Builder()
                .title("是否清除聊天记录")
                .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onConfirmClick() {
                        // Returns null when there is no local conversation with imId; nothing is
                        // cleared then, but the success toast still shows.
                        EMConversation conversation = EMClient.getInstance().chatManager()
                                .getConversation(imId, EMConversation.EMConversationType.Chat);
                        if (conversation != null) {
                            conversation.clearAllMessages();
                        }
                        // Only local messages are cleared; no server request is made.
                        CommonUtils.showSuccessCenterToast(SingleSettingActivity.this, "清除成功");
                    }
                })
                .builder(this).show();
    }
}
