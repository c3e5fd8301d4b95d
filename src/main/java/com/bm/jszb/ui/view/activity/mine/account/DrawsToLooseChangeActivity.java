/*
 * Converts show coins into loose-change cash. init gets a token, loads the withdrawal data, and
 * stores the balance, the rate, the commission, the service charge and the free allowance in
 * fields. It also fills the name, account and hint views. A watcher on the count field limits the
 * input to the balance and recomputes price through showRMBCount on every change. onExtract checks
 * real-name status, the minimum count, the name and the account before toWithDraw sends price with
 * the count. On success, withDrawSuccess sets RESULT_OK, opens MineWithDrawActivity and goes back.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.WithDrawUserInfoBean;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AccountTitleLinearLayout;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 提秀币到零钱
 */

public class DrawsToLooseChangeActivity extends BaseActivity {
    /**
     * Null until the init request succeeds; onExtract does nothing while it is null.
     */
    private WithDrawUserInfoBean bean;
    @BindView(R.id.account_count)
    AccountTitleLinearLayout mAccountCount;
    @BindView(R.id.tv_money)
    TextView mRMBCountTV;
    @BindView(R.id.et_count)
    EditText mInputCountET;
    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.et_third_account)
    EditText mAccountET;
    @BindView(R.id.tv_hint)
    TextView mHintTV;
    /**
     * Upper bound for the typed count; 0 until init loads it, so before then any positive input is
     * reset to 0.
     */
    private int coinCount = 0;//秀币数量
    /**
     * Coins still convertible without the service charge, derived in init and never negative.
     */
    private int residueFree = 0;//剩余免费兑换零钱秀币数量
    /**
     * Coins per yuan. It is 2 by default, so 10 coins give 5.00 before commission, and init
     * overwrites it.
     */
    private int rote = 2;//汇率 2:1
    /**
     * Stays 0.0 until init loads it from the server.
     */
    private double mPlatformCommission;//平台抽取佣金比率
    private double mServiceCharge = 0.1;//服务费比率
    private int minWithDraw = 100;//秀币最低提现数量
    /**
     * Last cash value computed by showRMBCount for the current count; null until the watcher first
     * fires.
     */
    private BigDecimal price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draws_to_show_beans;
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
        // The watcher is attached before init starts loading, so it is in place before any loaded
        // value arrives.
        addETInfilter();
        init();
    }

    public void onExtract(View view) {
        if (bean != null) {
            String showCount = CommonUtils.getEditTextContent(mInputCountET);
            // The order of checks matters: real-name status is checked first, then the minimum
            // count, then name and account. A blank name or account returns without any message.
            if (bean.getIsPay() != 1) {
                ToastUtils.show("请先进行实名认证");
            } else if (TextUtils.isEmpty(showCount) || (Integer.parseInt(showCount) < minWithDraw)) {
                showFiledByLimit();
            } else {
                String name = mNameTV.getText().toString();
                if ((!TextUtils.isEmpty(name))) {
                    String account = CommonUtils.getEditTextContent(mAccountET);
                    if (!TextUtils.isEmpty(account)) {
                        // A non-empty count means the watcher has already set price for it, so the
                        // amount sent matches the amount shown.
                        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
                        toWithDraw(name, showCount, account, df.format(price));
                    }
                }
            }
        }
    }

    private void showFiledByOverMax() {
        CommonUtils.showFailedCenterToast(this, "秀币数量超出账户总量，提取失败");
    }

    private void showFiledByLimit() {
        CommonUtils.showFailedCenterToast(this, String.format(Locale.CHINESE, "低于%d秀币数量，提取失败", minWithDraw));
    }

    private void showSuccessExtract() {
        CommonUtils.showSuccessCenterToast(this, "提现成功\n金额将转到您的零钱账户中");
    }

    private void addETInfilter() {
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        mInputCountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    int count = Integer.parseInt(s.toString());
                    // A count above the balance is replaced by the balance, with the caret at the
                    // end. setText fires this watcher again with the clamped value, which then
                    // goes through showRMBCount.
                    if (count <= coinCount)
                        showRMBCount(count);
                    else {
                        String var = String.valueOf(coinCount);
                        mInputCountET.setText(var);
                        mInputCountET.setSelection(var.length());
                    }
                } else {
                    // Clearing the field shows 0.00元 and resets price to zero.
                    showRMBCount(0);
                }
            }
        });
    }

    /**
     * Coins up to residueFree lose only the commission, and coins beyond it lose the commission
     * plus the service charge. Each part is divided by rote to two decimals, rounded down. Example
     * with rote 2, commission 0.2, charge 0.1, residueFree 100 and count 150: 100/2=50.00×0.8
     * gives 40.00, 50/2=25.00×0.7 gives 17.50, and price is 57.50, shown as 57.50元.
     */
    private void showRMBCount(int count) {
        BigDecimal decimal_1 = null;
        BigDecimal decimal_2 = null;
        if (count <= 0) {
            price = new BigDecimal(0);
        } else if (count <= residueFree) {
            //全部抽取平台佣金后的金额
            decimal_1 = new BigDecimal(count).divide(new BigDecimal(rote), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(1 - mPlatformCommission));
            price = decimal_1;
        } else if (count > residueFree) {
            //免费抽取平台佣金后的金额
            decimal_1 = new BigDecimal(residueFree).divide(new BigDecimal(rote), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(1 - mPlatformCommission));
            //收取服务费的金额
            decimal_2 = new BigDecimal(count - residueFree).divide(
                    new BigDecimal(rote),
                    2,
                    BigDecimal.ROUND_DOWN)
                    .multiply(new BigDecimal(1 - mServiceCharge - mPlatformCommission));
            price = decimal_1.add(decimal_2);
        }
        DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
        // new BigDecimal(double) keeps the binary expansion of the rate, so price can carry many
        // digits; only this formatting cuts it to two decimals.
        mRMBCountTV.setText(String.format(Locale.CHINESE, "%s元", df.format(price.doubleValue())));
    }

    /**
     * The price parameter holds the typed coin count and is sent as showCash; toUserMoney is the
     * formatted cash amount and is sent as amount.
     */
    private void toWithDraw(final String name, final String price, final String account, final String toUserMoney) {
        // Real-name status is checked again here, so a direct call cannot send a request for a
        // user who is not verified.
        if (bean != null && bean.getIsPay() == 1) {
            new CheckTokenUtil(this) {
                @Override
                public void onCheckSuccess(String token, BaseActivity activity) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("mobilePlatformType", 1);
                    map.put("amount", toUserMoney);   //到达人民币金额
                    map.put("type", 2);
                    map.put("account", account);
                    map.put("showCash", price);    //提现的秀币数量
                    map.put("name", name);
                    RestClient.api().withDraw(map).enqueue(new ProgressNetCallBack<BaseBean>(DrawsToLooseChangeActivity.this) {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                            withDrawSuccess();//提现成功
                        }
                    });
                }
            };
        } else {
            ToastUtils.show("请先进行实名认证");
        }
    }

    /**
     * Loads the withdrawal data after the token check. Every field derived from it is set inside
     * onSuccess, so until then the defaults above stay in force.
     */
    private void init() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                //获取提现初始数据
                RestClient.api().getWithDrawInitData(token, 2).enqueue(new ProgressNetCallBack<BaseBean<WithDrawUserInfoBean>>(mContext) {
                    @Override
                    protected void onSuccess(Call<BaseBean<WithDrawUserInfoBean>> call, Response<BaseBean<WithDrawUserInfoBean>> response, BaseBean<WithDrawUserInfoBean> bean) {
                        DrawsToLooseChangeActivity.this.bean = bean.getData();
                        coinCount = bean.getData().getShowCash();   //可提取的秀币数量

                        rote = bean.getData().getCoinToMoney();  //汇率
                        mPlatformCommission = bean.getData().getDepositdivide();  //平台抽取佣金比率
                        //剩余免费兑换零钱秀币数量
                        residueFree = new BigDecimal(bean.getData().getFixedAmount()).divide(BigDecimal.ONE.subtract(BigDecimal.valueOf(mPlatformCommission)), 2, BigDecimal.ROUND_DOWN).multiply(new BigDecimal(rote)).intValue() - bean.getData().getAccruedShowCash();
                        // More coins already converted than the allowance covers would give a
                        // negative value, so it is clamped to 0.
                        if (residueFree < 0)
                            residueFree = 0;
                        mServiceCharge = bean.getData().getAlipayDepositCharge(); //服务费比率
                        mAccountCount.setNum(coinCount);   //提现秀币数量
                        mNameTV.setText(bean.getData().getUserName());   //名字
                        mAccountET.setText(bean.getData().getzPayAccount());  //账号
                        // The percentage is truncated to an int, so a charge of 0.1 shows as 10%.
                        mHintTV.setText(String.format(Locale.CHINESE,
                                "每人每月累计共享%d元免费秀币兑换额度，超出部分按%d%%收取手续费",
                                bean.getData().getFixedAmount(),
                                (int) (mServiceCharge * 100)));
                    }
                });
            }
        };
    }

    private void withDrawSuccess() {
        // The result is set before back() is called, so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        startActivity(new Intent(DrawsToLooseChangeActivity.this, MineWithDrawActivity.class));
        back();
    }
}
