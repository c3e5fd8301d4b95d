/*
 * Shows the detail of one transfer and lets its receiver accept it. init reads the transfer id,
 * requests the detail and attaches the accept handler. setInfo then chooses the texts, icon and
 * button visibility from two things: whether the current chat user is the receiver or the owner,
 * and whether the status is "0". acceptAmount posts the same id to the receive endpoint and
 * switches the screen to the received state. The id field, set once in init, is the only state
 * both requests share.
 */
package com.bm.jszb.easeuidemo.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.TransFerResultBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;

public class TransferAmountDetailActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_money)
    TextView tv_monty;
    @BindView(R.id.btn_accept)
    Button btn_accept;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Read from the "id" intent extra in init and sent as "id" with both requests.
     */
    String id;
    String toUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentLayoutId() {
        // The layout whose views the binder looks up.
        return R.layout.activity_transfer_deatail;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("转账详情");
        id = getIntent().getStringExtra("id");
        getTransferDetail();
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptAmount();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes any loading dialog that acceptAmount left open before the activity is torn down.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * On success with a non-null bean, the response goes to setInfo. A failure is ignored, so the
     * layout keeps its default state.
     */
    private void getTransferDetail() {
        String url = "https://app.example/gym/rest/gam/transfer/accounts/detail.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // toUserId is always the logged-in chat user, whichever side of the transfer the user is
        // on.
        params.put("toUserId", EMClient.getInstance().getCurrentUser());
        PostCall.post(url, params, new PostCall.PostResponse<TransFerResultBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TransFerResultBean bean) {
                if (bean != null) {
                    setInfo(bean);
                }
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
            }
        }, TransFerResultBean.class);
    }

    /**
     * The two ifs are independent, not else-if. If the current user matches neither id, no view
     * changes. If the user matches both, the owner block runs last and its values win. Any status
     * other than "0" is shown as received. For example, a receiver with status "0" sees the
     * waiting icon, the one-day refund tip and a visible accept button.
     */
    private void setInfo(TransFerResultBean bean) {
        String ownerId = bean.getData().getOwnerUserId();
        String toUserId = bean.getData().getToUserId();
        String status = bean.getData().getStatus();
        String createData = bean.getData().getCreateDate();
        String amount = bean.getData().getAmount();
        if (toUserId.equals(EMClient.getInstance().getCurrentUser())) {
            if (status.equals("0")) {
                tv_message.setText("待确认收款");
                tv_monty.setText("￥" + amount);
                iv_icon.setImageResource(R.drawable.ic_transfer_wait);
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setText("1天内未确认，将退还给对方");
                tv_time.setText(createData);
                btn_accept.setVisibility(View.VISIBLE);
            } else {
                tv_message.setText("已收款");
                tv_monty.setText("￥" + amount);
                iv_icon.setImageResource(R.drawable.ic_transfer_done);
                tv_tips.setVisibility(View.GONE);
                tv_time.setText("转账时间：" + createData);
                // INVISIBLE keeps the button's space in the layout. The owner's received case
                // below uses GONE, which removes it.
                btn_accept.setVisibility(View.INVISIBLE);
            }
        }
        if (ownerId.equals(EMClient.getInstance().getCurrentUser())) {
            if (status.equals("0")) {
                // The receiver's nickname comes from EaseUserUtils, looked up by the toUserId in
                // the response.
                tv_message.setText("待" + EaseUserUtils.getUserInfo(toUserId).getNickName() + "确认收款");
                tv_monty.setText("￥" + amount);
                iv_icon.setImageResource(R.drawable.ic_transfer_wait);
                tv_tips.setText("1天内朋友未确认，将退还给你");
                tv_tips.setVisibility(View.VISIBLE);
                tv_time.setText("转账时间：" + createData);
                btn_accept.setVisibility(View.INVISIBLE);
            } else {
                tv_message.setText(EaseUserUtils.getUserInfo(toUserId).getNickName() + "已收款");
                tv_monty.setText("￥" + amount);
                iv_icon.setImageResource(R.drawable.ic_transfer_done);
                tv_tips.setVisibility(View.GONE);
                tv_time.setText(createData);
                btn_accept.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading dialog, then posts the id and the current user to the receive endpoint. On
     * failure the dialog is closed and the accept button stays visible, so the user can try again.
     */
    private void acceptAmount() {
        showLoadingDialog(this);
        String url = "https://app.example/gym/rest/gam/transfer/accounts/receive.do";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("toUserId", EMClient.getInstance().getCurrentUser());
        PostCall.post(url, params, new PostCall.PostResponse<TransFerResultBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TransFerResultBean bean) {
                tv_message.setText("已收款");
                tv_monty.setText("￥" + bean.getData().getAmount());
                iv_icon.setImageResource(R.drawable.ic_transfer_done);
                tv_tips.setVisibility(View.GONE);
                // After acceptance, the time shows the receive date from the response, not the
                // creation date.
                tv_time.setText(bean.getData().getReceiveDate());
                btn_accept.setVisibility(View.INVISIBLE);
                dismissLoading();
                ToastUtils.show("领取成功，已经存入零钱");
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dismissLoading();
            }
        }, TransFerResultBean.class);
    }

}
