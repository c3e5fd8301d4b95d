/*
 * Screen that trades coins for beans. On bind it fetches the balance, the conversion rate and the
 * fixed packages, then lists the packages. The user either taps a package or enters a free amount
 * in a dialog. Each exchange first gets a token through CheckTokenUtil, then calls the REST API
 * behind a loading dialog. On success the balance the server returns replaces totalCount and the
 * header, and RESULT_OK is set so the caller can refresh.
 */
package com.bm.jszb.ui.view.activity.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.MoneyExchangeBeansAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RechargeShowBeansBean;
import com.bm.jszb.bean.RechargeShowCashInfo;
import com.bm.jszb.dialog.ExchangeShowBeanDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.AccountTitleLinearLayout;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc: 用秀币兑换秀豆 界面
 */

public class ExchangeBeansByMoneyActivity extends BaseActivity implements MoneyExchangeBeansAdapter.OnItemClickListener {

    @BindView(R.id.account)
    AccountTitleLinearLayout mAccount;

    @BindView(R.id.iv_list_view)
    ListView mListView;

    private MoneyExchangeBeansAdapter mAdapter;

    /**
     * Coin balance last reported by the server; it stays 0 until getRechargeCashs succeeds, so
     * until then inputMoney refuses and any package priced above zero is rejected.
     */
    private int totalCount;
    /**
     * Rate taken from the server's cointobean and passed unchanged to the free-amount dialog; 0.0
     * before the first load returns.
     */
    private double mConversionRate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_beans_by_money;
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
        // Adapter and listener are in place before initLocalData, so the asynchronous reply has an
        // adapter to fill.
        mAdapter = new MoneyExchangeBeansAdapter();
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


        initLocalData();

    }

    @Override
    public void onItemClick(final RechargeShowBeansBean bean) {
        // Compares the package's fractional price with the integer balance; price 100.0 against
        // balance 80 stops here with the shortage toast, while a price equal to the balance
        // passes.
        if (bean.getCoinsnum() > totalCount){
            ToastUtils.show("您的秀币不足");
            return;
        }


        // %.0f rounds the price to a whole number for the prompt, so 100.0 shows as 100;
        // Locale.CHINESE fixes the number format.
        String Toast = String.format(Locale.CHINESE,"确定用 %.0f 秀币换 %d 秀豆",bean.getCoinsnum(),bean.getBeansnum());

        ToastAlertDialog mExchangeDialog = new ToastAlertDialog.Builder().title(Toast)
                .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        // Only confirm submits the exchange; the package id goes to the server,
                        // not its price or bean count.
                        exchangeByService(bean.getAccountscid());
                    }
                })
                .builder(this);
        mExchangeDialog.showAtTitle(Toast);

    }

    /**
     * Loads the balance, rate and package list once per bind; the adapter, totalCount,
     * mConversionRate and the header are all filled from the same reply.
     */
    private void initLocalData() {

        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Call<BaseBean<RechargeShowCashInfo>> call = RestClient.api().getRechargeCashs(token);
                call.enqueue(new NetCallBack<BaseBean<RechargeShowCashInfo>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<RechargeShowCashInfo>> call, Response<BaseBean<RechargeShowCashInfo>> response, BaseBean<RechargeShowCashInfo> bean) {
                        RechargeShowCashInfo info = bean.getData();
                        mAdapter.setData(info.getAccountScale());
                        totalCount = info.getShowCash();
                        mConversionRate = info.getCointobean();
                        mAccount.setNum(totalCount);
                    }
                }.setLoadingDialog(new ProcessDialog(ExchangeBeansByMoneyActivity.this)));
            }
        };
    }


    /**
     * Takes a View so it can serve as a click handler; a zero balance, including before the first
     * load, stops it before the dialog opens.
     */
    public void inputMoney(View view) {

        if (totalCount == 0){
            ToastUtils.show("您的秀币不足");
            return;
        }


        ExchangeShowBeanDialog dialog = new ExchangeShowBeanDialog(this);
        dialog.setmListener(new ExchangeShowBeanDialog.ExchangeShowBeanListener() {
            @Override
            public void onConfirm(int beanCount, int count) {

                // The dialog returns the bean and coin counts it worked out from totalCount and
                // the rate; they are sent to the server as given.
                exchangeByShowBean(beanCount,count);
            }
        })
                .setTotalCount(totalCount)
                .setConversionRate(mConversionRate)
                .show();
    }


    /**
     * Buys a package by id; the reply's data is the new coin balance, which overwrites the local
     * one instead of subtracting the price here.
     */
    private void exchangeByService(final Integer itemId){

        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Call<BaseBean<Integer>> call = RestClient.api().exchangeByServiceList(token,itemId);
                call.enqueue(new NetCallBack<BaseBean<Integer>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                        totalCount = bean.getData();
                        mAccount.setNum(bean.getData());
                        ToastUtils.show(bean.getResult());

                        // RESULT_OK lets MineAccountActivity, which started this screen with
                        // REQUEST_RECHARGE_SHOW_BEANS, reload balances when this one closes.
                        setResult(RESULT_OK);
                    }
                }.setLoadingDialog(new ProcessDialog(ExchangeBeansByMoneyActivity.this)));
            }
        };

    }


    /**
     * Free-amount exchange; like exchangeByService, it takes the balance from the server's reply
     * and marks the result OK.
     */
    private void exchangeByShowBean(final int beanCount,final int count){

        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                Call<BaseBean<Integer>> call = RestClient.api().insshowbean(token,beanCount,count);
                call.enqueue(new NetCallBack<BaseBean<Integer>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                        totalCount = bean.getData();
                        mAccount.setNum(totalCount);

                        ToastUtils.show(bean.getResult());

                        setResult(RESULT_OK);
                    }
                }.setLoadingDialog(new ProcessDialog(ExchangeBeansByMoneyActivity.this)));
            }
        };

    }

}
