/*
 * Takes an amount to send to a chat user, checks it against a maximum fetched from the server, and
 * hands the amount back to the host activity as its result. init reads the target user, attaches a
 * text watcher, shows a loading dialog and requests the maximum. The watcher flags amounts above
 * the maximum and updates the preview. Onclick checks everything again before it finishes the
 * activity with RESULT_OK and a "money" extra. maxValue is shared by the fetch, the watcher and
 * the click, with "-1" meaning not loaded yet.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.bean.RpMaxValue;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.DisposeEditText;
import com.bm.jszb.utils.ToastUtils;

import java.util.HashMap;

public class ZanGroupOwnerFragment extends MainFragment {
    @BindView(R.id.tv_money)
    TextView tvShow;
    @BindView(R.id.et_greetings)
    EditText et_greeting;
    @BindView(R.id.et_money_amount)
    EditText et_money;
    @BindView(R.id.btn_single_put_money)
    Button btn_send;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_money_amount)
    TextView tv_money_amount;

    /**
     * Set from the "userid" argument. If it is null or empty, sending is refused.
     */
    String chatUserId;
    /**
     * Stays "-1" until the server returns a non-null value. While it does, Onclick refuses to send
     * and the watcher skips the limit check.
     */
    String maxValue = "-1";
    LoadingDialog dialog;

    //确认转账按钮
    @OnClick(R.id.btn_single_put_money)
    public void Onclick(View v) {
        if (maxValue.equals("-1") || (chatUserId == null) || chatUserId.equals(""))
            ToastUtils.show("数据异常请重新进入此界面后再次操作.");
        else {
            if (et_money.getText().toString().trim().equals(""))
                ToastUtils.show("请输入金额");
            else {
                Double sendValue = Double.parseDouble(et_money.getText().toString());
                Double max = Double.parseDouble(maxValue);
                if (sendValue > max)
                    ToastUtils.show("数据异常请重新进入此界面后再次操作.");
                else if (sendValue <= 0)
                    ToastUtils.show("请输入金额");
                else {
                    Intent intent = new Intent();
                    // The amount goes into the extra as a boxed Double under the key "money".
                    intent.putExtra("money", sendValue);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.rp_fragment_single_chat_packet;
    }

    @Override
    protected void init() {
        dialog = new LoadingDialog(getActivity());
        if (getArguments() != null) {
            chatUserId = (String) getArguments().get("userid");
        }

        // The no-argument watcher is used, so no fixed limit is passed to onePointDecimals.
        et_money.addTextChangedListener(new DecimalsLimitTextWatcher());
        // The dialog stays up until either fetch callback closes it.
        dialog.show();
        getMaxValue();
    }

    private void getMaxValue() {
        // Posts an empty parameter map. The maximum comes from the response's tvalue.
        String url = "https://app.example/gym/rest/admin/rule/setting/amount/send.do";
        HashMap<String, String> params = new HashMap<>();
        PostCall.post(url, params, new PostCall.PostResponse<RpMaxValue>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, RpMaxValue bean) {
                // Any exception, such as a null bean or null data, is swallowed, so maxValue stays
                // "-1". The dialog is closed in every case.
                try {
                    String value = bean.getData().getTvalue();
                    if (value != null)
                        maxValue = value;
                } catch (Exception e) {
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dialog.dismiss();
            }
        }, RpMaxValue.class);
    }


    @Override
    public void onDestroy() {
        // Closes the dialog in case the fetch has not answered yet.
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * Before each edit it resets the error display. After the edit it formats the text with
     * onePointDecimals and flags amounts above maxValue.
     */
    private class DecimalsLimitTextWatcher implements TextWatcher {
        /**
         * num is read only when choose is true.
         */
        private String num = "6";
        private boolean choose = true;

        public DecimalsLimitTextWatcher() {
            choose = false;
        }

        public DecimalsLimitTextWatcher(String num, boolean choose) {
            this.num = num;
            this.choose = choose;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Every edit starts from the valid state: limit hidden, black text, button enabled.
            // afterTextChanged may then flag the new text again.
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
            String str;
            if (choose) {
                str = DisposeEditText.onePointDecimals(s, Double.parseDouble(num), true);
            } else {
                str = DisposeEditText.onePointDecimals(s, null, false);
            }
            // The limit check is skipped while maxValue still holds the "-1" sentinel.
            if (Double.parseDouble(maxValue) != -1) {
                try {
                    // For example, with maxValue "200" and str "250.5", the tip reads
                    // "单笔金额不能超过200豆", the text turns red and the button is disabled. If str does
                    // not parse as a number, the catch disables the button.
                    if (Double.parseDouble(str) > Double.parseDouble(maxValue)) {
                        tv_limit.setVisibility(View.VISIBLE);
                        tv_limit.setText("单笔金额不能超过" + maxValue + "豆");
                        tv_money_amount.setTextColor(getResources().getColor(R.color.red));
                        et_money.setTextColor(getResources().getColor(R.color.red));
                        btn_send.setEnabled(false);
                    }
                } catch (Exception e) {
                    btn_send.setEnabled(false);
                }
            }
            // The preview shows the raw text, or "0" when it is empty, not the formatted str.
            if (s.toString().equals("")) {
                tvShow.setText("0");
            } else {
                tvShow.setText(s.toString());
            }
        }
    }
}
