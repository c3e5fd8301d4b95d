/*
 * Sends a single red packet, paid in beans, to one chat user. init reads the "userid" argument,
 * attaches the amount watcher and requests the per-packet limit, which fills maxValue. The watcher
 * checks each edit against that limit, shows or hides the warning and enables or disables the send
 * button. A valid click opens a pay password dialog. The confirmed password goes to sendSinggleRp,
 * which posts the packet with 3DES-encrypted amounts. On success, sendRedMessage returns the
 * packet's id, uuid and message text to the hosting activity as its result and finishes it.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calronix.aaronlibrary.base.fragment.BaseFragment;
import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.CreateRedPackageBean;
import com.bm.jszb.bean.RedPackageLimitBean;
import com.bm.jszb.dialog.PayPasswordDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.easeuidemo.utils.IMExtConfig;
import com.bm.jszb.easeuidemo.utils.VerifyUtil;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.PayPasswordCallBack;
import com.bm.jszb.utils.DESedeUtil;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MyRedPacketPrivateFragment extends BaseFragment {
    @BindView(R.id.et_money_amount)
    EditText et_money;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_money_amount)
    TextView tv_money_amount;
    @BindView(R.id.et_greetings)
    EditText et_greeting;
    @BindView(R.id.tv_money)
    TextView tvShow;

    /**
     * -1 means the limit has not arrived yet. Onclick refuses to send and the watcher skips its
     * limit check while it stays -1.
     */
    int maxValue = -1;

    @BindView(R.id.btn_single_put_money)
    Button btn_send;

    String chatUserId;

    private PayPasswordDialog mPayDialog;

    private int nowShowBeans=0;

    @Override
    protected int getContentLayoutId() {
        return R.layout.rp_fragment_single_chat_packet;
    }

    @Override
    protected void findViews(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_single_put_money)
    public void Onclick(View v) {
        // This blocks sending until the limit request has succeeded and a recipient id was passed
        // in.
        if (maxValue == -1 || chatUserId == null || chatUserId.equals("")) {
            ToastUtils.show("数据异常请重新进入此界面后再次操作.");
            return;
        }
        String str = et_money.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            int sendValue;
            // Text that does not parse as an int, for example a value beyond the int range, stops
            // here before any dialog opens.
            try {
                sendValue = Integer.parseInt(et_money.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtils.show("单笔金额不能超过" + maxValue + "豆");
                return;
            }
            if (sendValue > maxValue) {
                ToastUtils.show("数据异常请重新进入此界面后再次操作.");
            } else {
                // The dialog is built once and reused on later clicks. Its confirm callback passes
                // the typed password straight to sendSinggleRp.
                if (mPayDialog == null) {
                    mPayDialog = new PayPasswordDialog.Builder(getContext()).payType("秀豆").onCallBack(new PayPasswordCallBack() {
                        @Override
                        public void onConfirmClick(String pwd) {
                            sendSinggleRp(pwd);
                        }

                        @Override
                        public void onBackClick() {
                        }
                    }).builder();
                }
                // The dialog shows the raw text that was typed, not a parsed or formatted amount.
                mPayDialog.showAtMoney(str);
            }
        }else {
            ToastUtils.show("请输入金额");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initRPData() {
        String token=App.getInstance().getToken();
        // Without a token no request is made, so maxValue stays -1 and every send attempt is
        // refused.
        if(!TextUtils.isEmpty(token)) {
            RestClient.api().getRedPackageLimit(token)
                    .enqueue(new ProgressNetCallBack<BaseBean<RedPackageLimitBean>>(getContext()) {
                        @Override
                        protected void onSuccess(Call<BaseBean<RedPackageLimitBean>> call, Response<BaseBean<RedPackageLimitBean>> response, BaseBean<RedPackageLimitBean> bean) {
                            // The single-packet limit from the response becomes the cap used by
                            // both the watcher and Onclick.
                            maxValue =bean.getData().getSignleredEnvelopeLimit();
                            nowShowBeans=bean.getData().getShowbean();
                        }
                    });
        }


    }

    @Override
    protected void init() {
        // With no arguments, chatUserId stays null and Onclick refuses to send.
        if (getArguments() != null) {
            chatUserId = (String) getArguments().get("userid");
        }
        // The watcher is attached before the limit request returns, so edits made earlier only
        // reset colours and update the displayed amount.
        et_money.addTextChangedListener(new DecimalsLimitTextWatcher());
        initRPData();
    }

    private void getMaxValue() {
        maxValue = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private class DecimalsLimitTextWatcher implements TextWatcher {
        private String num = "6";
        private boolean choose = true;

        public DecimalsLimitTextWatcher() {
            this.choose = false;
        }

        public DecimalsLimitTextWatcher(String num, boolean choose) {
            this.num = num;
            this.choose = choose;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Each edit first clears the warning state. afterTextChanged then only has to turn the
            // error state back on when the new value is over the limit.
            tv_limit.setVisibility(View.INVISIBLE);
            tv_money_amount.setTextColor(getResources().getColor(R.color.black));
            et_money.setTextColor(getResources().getColor(R.color.black));
            btn_send.setEnabled(true);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty input is treated as "0", which parses and never exceeds a non-negative limit.
            String moneyStr = s.length() > 0 ? s.toString() : "0";

            if (maxValue != -1) {
                btn_send.setEnabled(true);
                try {
                    int rpAmount = Integer.parseInt(moneyStr);
                    // With maxValue 200, typing "250" shows the limit message, turns both amount
                    // views red and disables the button, while "150" leaves the button enabled.
                    if (rpAmount > maxValue) {
                        tv_limit.setVisibility(View.VISIBLE);
                        tv_limit.setText("单笔金额不能超过" + maxValue + "豆");
                        tv_money_amount.setTextColor(getResources().getColor(R.color.red));
                        et_money.setTextColor(getResources().getColor(R.color.red));
                        btn_send.setEnabled(false);
                    }
                } catch (Exception e) {
                    // A value that cannot be parsed, such as one beyond the int range, only
                    // disables the button and shows no message.
                    btn_send.setEnabled(false);
                }
            }
            // Empty input shows "0"; anything else is shown in the form returned by
            // VerifyUtil.fmtMicrometer.
            if (s.toString().equals("")) {
                tvShow.setText("0");
            } else
                tvShow.setText(VerifyUtil.fmtMicrometer(s.toString()));
        }
    }

    private void sendSinggleRp(String pass) {
        String token = App.getInstance().getToken();
        // With no token nothing is sent, and the open flow simply ends.
        if (!TextUtils.isEmpty(token)) {
            RestClient.api()
                    .sendSingleRedPackage(getSingleRedPackageParams(pass, token))
                    .enqueue(new NetCallBack<BaseBean<CreateRedPackageBean>>() {
                        @Override
                        protected void onSuccess(Call<BaseBean<CreateRedPackageBean>> call, Response<BaseBean<CreateRedPackageBean>> response, BaseBean<CreateRedPackageBean> bean) {
                            // Only a successful response leads to the result being handed back and
                            // the activity closing.
                            sendRedMessage(bean.getData());
                        }
                    }.setLoadingDialog(new ProcessDialog(getActivity())));

        }
    }

    /**
     * Builds the form for a one-packet send. Because the quantity is "1", the total and the unit
     * amount are the same encrypted value of the entered text. The sender is the current IM user,
     * and the recipient is chatUserId.
     */
    private Map<String, String> getSingleRedPackageParams(String password, String token) {
        Map<String, String> map = new HashMap<>();
        map.put("memberId", EMClient.getInstance().getCurrentUser());
        map.put("payPass", password);
        map.put("totalAmount", DESedeUtil.encrypt3DES(et_money.getText().toString().getBytes()));
        map.put("totalQuantity", "1");
        map.put("unitAmount", DESedeUtil.encrypt3DES(et_money.getText().toString().getBytes()));
        map.put("amountType", "0");
        map.put("fsource", "0");
        map.put("token", token);
        map.put("userId", chatUserId);
        // A blank or whitespace-only greeting is replaced by the default greeting text.
        map.put("msgContent", et_greeting.getText().toString().trim().equals("") ? "恭喜发财，大吉大利!" : et_greeting.getText().toString());
        return map;
    }

    /**
     * The message-type key marks the result as a single red packet. The caller can read the
     * content, id and uuid extras from the result intent once the activity finishes with
     * RESULT_OK.
     */
    private void sendRedMessage(CreateRedPackageBean bean) {
        Bundle bundle=new Bundle();
        bundle.putString(IMExtConfig.KEY_TEXT_MES_TYPE,IMExtConfig.VALUE_TEXT_MES_SINGLE_RED_PACKAGE);
        bundle.putString("msg_redpacket_content",bean.getMsgContent());
        bundle.putString("msg_redpacket_id",bean.getId());
        bundle.putString("msg_red_packet_uuid",bean.getUuid());
        Intent intent=new Intent();
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK,intent);
        getActivity().finish();
    }
}
