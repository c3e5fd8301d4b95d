/*
 * Drives the order confirmation screen for competition entries. init reads already-paid and newly
 * added entries from the launching Intent, builds one row per entry, totals their prices and
 * decides whether more entries may be added. toPay opens a payment dialog keyed by the order
 * number. The chosen channel (1 for WeChat, 2 for Alipay) asks the server for payment parameters
 * and hands them to the third-party app. An Alipay result is checked with the server inside its
 * callback, while a WeChat result arrives later through the WXPayLocalListener methods; both
 * checks end in paySuccess.
 */
package com.bm.jszb.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionInfoBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.OffLineApplyResultBean;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.WXPayResultBean;
import com.bm.jszb.dialog.PayDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.jszb.listeners.WXPayLocalListener;
import com.bm.jszb.ui.connectp2v.IConfirmAnOrderACB;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.PayUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmAnOrderPresenter extends BasePresenter<IConfirmAnOrderACB> implements WXPayLocalListener {
    private ArrayList<ChoiceCompetitionBean> alreadyList;
    private ArrayList<ChoiceCompetitionBean> addList;
    private CompetitionInfoBean applyInfoBean;
    private String orderNumber;
    private boolean isIdCard;
    /**
     * Static so the instance can be reached through getWXPayListener; each constructor call
     * overwrites it, so it always holds the most recently created presenter.
     */
    private static WXPayLocalListener mWXPayListener;

    public ConfirmAnOrderPresenter() {
        mWXPayListener = this;
    }

    public void init(Intent intent) {
        this.alreadyList = intent.getParcelableArrayListExtra("DATA_ALREADY");
        this.addList = intent.getParcelableArrayListExtra("DATA_ADD");
        this.orderNumber = intent.getStringExtra("DATA_ORDER_NUMBER");
        applyInfoBean = intent.getParcelableExtra("DATA_USER_INFO");
        // Only an ID card type of 1 counts; a missing info bean yields false, which later keeps
        // paySuccess from asking for real-name follow-up.
        isIdCard = applyInfoBean != null && applyInfoBean.getIdCardType() == 1;
        if (applyInfoBean != null) mView.initApplyInfo(applyInfoBean);
        LinearLayout alreadyContainer = mView.getAlreadyPayLinear();
        LinearLayout addContainer = mView.getAddLinear();
        // Each already-paid entry is priced by its position: index 0 uses getItemsmoney and every
        // later one uses getOtheritemsmoney, e.g. three entries at 100 and 60 give 100 + 60 + 60 =
        // 220.
        if (!ListUtil.isEmpty(alreadyList)) {
            double alreadyPrice = 0;
            int count = 0;
            for (ChoiceCompetitionBean bean : alreadyList) {
                CompetitionAlreadyView alreadyView = mView.getCompetitionAlreadyView(alreadyContainer);
                alreadyView.setUpView(bean, count);
                alreadyContainer.addView(alreadyView);
                alreadyPrice += getAddPriceByCompetitionCount(bean.getProjectBean(), count);
                count++;
            }
            mView.setAlreadyPayPrice(alreadyPrice);
        } else {
            mView.setAlreadyApplyContainerVisibility(View.GONE);
        }

        if (!ListUtil.isEmpty(addList)) {
            double price = 0;
            // Numbering of added entries continues after the rows already in alreadyContainer, so
            // if any paid entry exists, every added entry is charged the other-item price; with
            // none, only the first added entry pays getItemsmoney.
            int count = alreadyContainer.getChildCount();
            for (ChoiceCompetitionBean bean : addList) {
                price += count == 0 ? bean.getProjectBean().getItemsmoney() : bean.getProjectBean().getOtheritemsmoney();
                CompetitionAlreadyView alreadyView = mView.getCompetitionAlreadyView(addContainer);
                alreadyView.setUpView(bean, count);
                count++;
                addContainer.addView(alreadyView);
            }
            mView.setNeedPayPrice(price);
        }
        int maxCompetitionCount = intent.getIntExtra("DATA_MAX_COMPETITION", 0);
        // The add button stays visible while the total row count is at most the maximum, e.g. a
        // maximum of 3 with 3 rows shows it and 4 rows hide it; a missing extra gives 0, so it
        // then shows only when there are no rows at all.
        mView.setAddCompetitionVisibility(maxCompetitionCount + 1 > (alreadyContainer.getChildCount() + addContainer.getChildCount()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Same first-versus-later price rule as the add loop, applied here to the already-paid list.
     */
    private double getAddPriceByCompetitionCount(CompetitionProjectBean projectBean, int count) {
        return count == 0 ? projectBean.getItemsmoney() : projectBean.getOtheritemsmoney();
    }

    /**
     * The dialog carries orderNumber as its payload, so the string each click handler receives is
     * that order number; the loose-change option is hidden and its handler does nothing.
     */
    public void toPay() {
        PayDialog<String> payDialog = new PayDialog.Builder<String>()
                .listener(new OnPayClickListener<String>() {
                    @Override
                    public void onLooseChangeClick(String bean) {

                    }

                    @Override
                    public void onWechatClick(String bean) {
                        toNetPay(bean, 1);
                    }

                    @Override
                    public void onAlipayClick(String bean) {
                        toNetPay(bean, 2);
                    }
                })
                .payEntity(orderNumber)
                .hideLooseChange()
                .builder(mContext);
        payDialog.show();
    }

    /**
     * With an empty token no request is made and nothing is shown; on success the returned payment
     * data is forwarded with the same type, under a progress dialog.
     */
    private void toNetPay(String bean, int type) {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().payCompetitionByVersion02(token, bean, type).enqueue(new NetCallBack<BaseBean<PayResultBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<PayResultBean>> call, Response<BaseBean<PayResultBean>> response, BaseBean<PayResultBean> baseBean) {
                    payToThirdApp(type, baseBean.getData());
                }
            }.setLoadingDialog(new ProcessDialog(mContext)));
        }
    }

    /**
     * Only type 2 takes the Alipay path with an in-place result callback; any other type goes to
     * WeChat, whose result is delivered later through onLocalSuccess or onLocalFail.
     */
    private void payToThirdApp(int type, PayResultBean payResultBean) {
        if (type == 2) {
            PayUtil.AliPay(payResultBean, mView.getActivity(), new PayUtil.onPayResultListener() {
                @Override
                public void onPaySuccess(String oldOrder, String netOrder, String amount) {
                    // The server check needs both order numbers reported by Alipay plus the joined
                    // ids of the newly added entries.
                    alipayCheck(oldOrder, netOrder, CommonUtils.joinContactCompetitionId(addList));
                }

                @Override
                public void onPayFail(String statueCode) {
                    payFail(type);
                }
            });
        } else {
            PayUtil.WeChatPay(mView.getActivity(), payResultBean, "PAY_TYPE_COMPETITION_VERSION02");
        }
    }

    private void alipayCheck(String oldOrder, String netOrder, String competitios) {
        String token = App.getInstance().getToken();
        RestClient.api().getOffLinePayResultByVersion02(token, competitios, netOrder, oldOrder).enqueue(new NetCallBack<BaseBean<OffLineApplyResultBean>>() {
            @Override
            protected void onSuccess(Call<BaseBean<OffLineApplyResultBean>> call, Response<BaseBean<OffLineApplyResultBean>> response, BaseBean<OffLineApplyResultBean> baseBean) {
                // A role type of 2 or more is treated as real-name verified.
                paySuccess(baseBean.getData().getRoleType() >= 2);
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }

    private void wxPayCheck(WXPayResultBean bean) {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            // Uses the net order from the WeChat result bean and the same joined ids of added
            // entries as the Alipay check.
            RestClient.api().getOffLinePayRsultWXByVersion02(token, bean.getNetNeed(), CommonUtils.joinContactCompetitionId(addList)).enqueue(new NetCallBack<BaseBean<OffLineApplyResultBean>>() {
                @Override
                protected void onSuccess(Call<BaseBean<OffLineApplyResultBean>> call, Response<BaseBean<OffLineApplyResultBean>> response, BaseBean<OffLineApplyResultBean> baseBean) {
                    paySuccess(baseBean.getData().getRoleType() >= 2);
                }

                @Override
                public void onFailure(Call<BaseBean<OffLineApplyResultBean>> call, Throwable t) {
                    super.onFailure(call, t);
                }
            }.setLoadingDialog(new ProcessDialog(mContext)));
        } else {
            ToastUtils.show("登陆失效，请重新登陆");
        }
    }

    @Override
    public void onLocalSuccess(PayReq req, WXPayResultBean bean) {
        wxPayCheck(bean);
    }

    @Override
    public void onLocalFail(PayReq req, WXPayResultBean bean) {
        payFail(1);
    }

    private void paySuccess(boolean isRealName) {
        // Follow-up is requested only when the server reports no real-name status and the
        // applicant uses an ID card type of 1.
        mView.payCheckSuccess(!isRealName && isIdCard, applyInfoBean);
    }

    private void payFail(int type) {
        mView.payCheckFail();
    }

    /**
     * Returns whichever presenter was constructed last, or null if none has been.
     */
    public static WXPayLocalListener getWXPayListener() {
        return mWXPayListener;
    }
}
