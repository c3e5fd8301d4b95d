/*
 * A transfer screen for the user id passed in the "userid" extra. It shows that user's avatar and
 * nickname and collects an amount and a description. The amount field's watcher trims input to two
 * decimals, fixes leading zeros, and shows the tv_max warning above 10000. Send checks the fields
 * and that warning, asks for the payment password in a popup, then posts the MD5 of the password
 * with the transfer details. A non-null result bean is returned to the caller as "data" with
 * RESULT_OK.
 */
package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.easeuidemo.BaseActivity;
import com.bm.jszb.easeuidemo.bean.TransFerResultBean;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.utils.DisposeEditText;
import com.bm.jszb.easeuidemo.utils.Md5Util;
import com.bm.jszb.easeuidemo.widget.PassPopWin;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.HashMap;

/**
 * 转账
 */


public class TransferAmountActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.tv_max)
    TextView tv_max;

    String userid;
    /**
     * Upper limit checked by the amount watcher. Amounts strictly greater than this show the
     * tv_max warning.
     */
    int max = 10000;

    PassPopWin pass;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_transfer_amount;
    }

    @Override
    protected void init() {
        super.init();
        setActionbarTitle("转账");
        userid = getIntent().getStringExtra("userid");
        EaseUserUtils.setUserAvatar(this,userid,iv_icon);
        EaseUserUtils.setUserNick(userid,tv_name);
        et_money.addTextChangedListener(new DecimalsLimitTextWatcher());
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTransFer();
            }
        });
    }

    private void sendTransFer(){
        // Checks run in order and the first failure shows its toast. A visible tv_max warning,
        // left by the watcher, blocks sending the same way an empty field does.
        if (userid.equals("")){
            ToastUtils.show("数据异常请退出重试");
        }else if (et_money.getText().toString().equals("")){
            ToastUtils.show("请输入金额");
        }else if (et_detail.getText().toString().equals("")){
            ToastUtils.show("请输入转账说明");
        }else if (tv_max.getVisibility() == View.VISIBLE){
            ToastUtils.show("转账金额超过上限");
        }else {
            pass = new PassPopWin.Builder((Activity) mContext).setTittle("输入支付密码").build();
            pass.showPopupWindow(et_money);
            // The listener is attached after the popup is shown. The entered password is handed
            // straight to commit.
            pass.setPassListener(new PassPopWin.PassListener() {
                @Override
                public void passListener(String pass) {
                    commit(pass);
                }
            });
        }
    }

    void commit(String pass){
        String url ="https://api.sportsapp.example/gym/rest/gam/transfer/accounts/send.do";
        HashMap<String,String> m = new HashMap<>();
        // The payment password is sent only as an MD5 hash. The current chat user is the sender,
        // and the amount and description are trimmed.
        m.put("payPass", Md5Util.getInstance().getMD5(pass));
        m.put("ownerUserId",EMClient.getInstance().getCurrentUser());
        m.put("toUserId",userid);
        m.put("amount",et_money.getText().toString().trim());
        m.put("description",et_detail.getText().toString().trim());
        showLoadingDialog(TransferAmountActivity.this);
        PostCall.post(url, m, new PostCall.PostResponse<TransFerResultBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, TransFerResultBean bean) {
                dismissLoading();
                // A null bean leaves the activity open, as a failure does, but without a toast.
                if (bean!=null){
                    Intent i = new Intent();
                    i.putExtra("data",bean);
                    setResult(RESULT_OK,i);
                    finish();
                }

            }

            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                dismissLoading();
            }
        }, TransFerResultBean.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the password popup when the screen loses focus so it doesn't outlive the window.
        if (pass != null && pass.isShowing())
            pass.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy, while the activity's window
        // still exists.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * The no-argument constructor, the one used here, sets choose to false. In that case num is
     * unused and afterTextChanged calls onePointDecimals with no limit.
     */
    private class DecimalsLimitTextWatcher implements TextWatcher {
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
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Each edit first clears the over-limit warning and the red text; afterTextChanged
            // turns them back on if the new value is still too large.
            tv_max.setVisibility(View.GONE);
            et_money.setTextColor(getResources().getColor(R.color.black));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.toString().contains(".")) {
                // Cuts the text to two digits after the point. For "12.345": the point is at index
                // 2, 6-1-2=3>2, so the text becomes subSequence(0,5)="12.34". setText runs this
                // watcher again with the shortened text.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    et_money.setText(s);
                    et_money.setSelection(s.length());
                }
            }
            // A lone "." becomes "0.", and the cursor goes after it at position 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                et_money.setText(s);
                et_money.setSelection(2);
            }

            // Removes extra leading zeros: "05" starts with "0", its second character is not ".",
            // so the text goes back to "0". A value such as "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    et_money.setText(s.subSequence(0, 1));
                    et_money.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = "";
            if (choose)
                str = DisposeEditText.onePointDecimals(s,
                        Double.parseDouble(num), true);
            else
                str = DisposeEditText.onePointDecimals(s, null, false);

            try {
                // An amount that can't be parsed, such as empty text, is ignored, so the warning
                // stays hidden. For "10000.01", d > 10000, so tv_max shows and the text turns red.
                Double d = Double.parseDouble(str);
                if (d > max) {
                    tv_max.setVisibility(View.VISIBLE);
                    et_money.setTextColor(getResources().getColor(R.color.red));
                }
            } catch (Exception e) {
            }
        }
    }
}
