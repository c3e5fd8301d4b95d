/*
 * Drives a competition entry summary screen: it loads the entry either from the launching Intent
 * or from the server, builds one row view per chosen event, totals the fee and runs Alipay or
 * WeChat payment followed by a server-side result check. initIntent must run first, since it sets
 * bean, id and isNeedNet, which most other methods read. Payment state (ids, payReq, addChoice,
 * payPrice) lives in fields shared across network callbacks and activity results, and request
 * codes 100 to 102 route those results back. A static instance lets the WeChat flow reach this
 * presenter as a WXPayLocalListener until onDestroy clears it.
 */
package com.bm.jszb.ui.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.jszb.App;
import com.bm.jszb.bean.ApplyInputInfoBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.ChoiceCompetitionBean;
import com.bm.jszb.bean.CompetitionProjectBean;
import com.bm.jszb.bean.NetApplyChoiceBean;
import com.bm.jszb.bean.NetApplyInputInfoBean;
import com.bm.jszb.bean.OffLineApplyResultBean;
import com.bm.jszb.bean.PayResultBean;
import com.bm.jszb.bean.WXPayResultBean;
import com.bm.jszb.dialog.PayDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.ProgressNetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.listeners.OnPayClickListener;
import com.bm.jszb.listeners.WXPayLocalListener;
import com.bm.jszb.ui.connectp2v.IApplyCompetitionTotalInfoACB;
import com.bm.jszb.ui.view.activity.competition.CompetitionFirstApplyActivity;
import com.bm.jszb.ui.view.activity.competition.OfflinePayFailActivity;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.PayUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.CompetitionAlreadyView;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyCompetitionTotalInfoAP extends BasePresenter<IApplyCompetitionTotalInfoACB> implements WXPayLocalListener {

    /**
     * Entry data on screen; taken from the INFO_BEAN extra, or replaced by the parsed server reply
     * in getInfo.
     */
    private ApplyInputInfoBean bean;
    /**
     * Built lazily on the first onConfirm and reused after that.
     */
    private PayDialog<Double> payDialog;
    /**
     * Last WeChat request that failed; replayed when the fail screen returns with request code
     * 102.
     */
    private PayReq payReq;
    /**
     * Competition ID from the Intent, 0 when the extra is absent.
     */
    private int id;

    /**
     * Events added on CompetitionFirstApplyActivity; replaced as a whole by
     * onAddCompetitionResult.
     */
    private ArrayList<ChoiceCompetitionBean> addChoice = new ArrayList<>();
    /**
     * Last total computed by getPayPrice; onConfirm shows this value, so getPayPrice must have run
     * first.
     */
    private double payPrice;

    /**
     * True means the entry already exists on the server: it is loaded by getInfo and only added
     * events are paid through addPayOrder; false means a first submission paid through
     * createPayOrder.
     */
    private boolean isNeedNet;

    /**
     * Used both as the extra name that carries the order string to the fail screen and as the key
     * read back on request code 101.
     */
    private static final String ALIPAY_FAIL_ORDER = "ALIPAY_FAIL_ORDER";

    /**
     * Group IDs of the order being paid, sent with every result check; cleared at the start of
     * each payment.
     */
    private String ids;
    /**
     * Static so the WeChat pay flow can find this presenter through getWXPayLocalListener.
     */
    private static ApplyCompetitionTotalInfoAP mInstance;

    public void initIntent(Intent intent) {
        // The static listener becomes available only once this has run.
        mInstance = this;
        isNeedNet = intent.getBooleanExtra("IS_NEED_NET", false);
        if (intent.hasExtra("INFO_BEAN")) {
            bean = intent.getParcelableExtra("INFO_BEAN");
        }
        id = intent.getIntExtra("COMPETITION_ID", 0);
        if (isNeedNet) {
            // Asynchronous; the rows and other info are filled in later from the request callback.
            getInfo(id);
        } else {
            initAlreadyBean(bean.getChoice());
            mView.onOtherInfo(bean, false);
        }

    }

    /**
     * Creates a fresh view from the view layer for each choice, numbered from 0; an empty or null
     * list adds nothing.
     */
    private void initAlreadyBean(ArrayList<ChoiceCompetitionBean> choice) {
        if (!ListUtil.isEmpty(choice)) {
            int index = 0;
            for (ChoiceCompetitionBean choiceBean : choice) {
                CompetitionAlreadyView view = mView.getCompetitionView();
                view.setUpView(choiceBean, index);
                index++;
                mView.onCreateCompetitionAlreadyViewAlready(view);
            }
        }
    }

    /**
     * If no token is stored, the request is skipped and the screen gets no data.
     */
    private void getInfo(int id) {
        String token = App.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RestClient.api().getAlreadyApplyInfo(token, id).enqueue(
                    new NetCallBack<BaseBean>() {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                            // The reply data is turned back into a string and re-parsed through
                            // parseJson, replacing any bean taken from the Intent.
                            ApplyCompetitionTotalInfoAP.this.bean = parseJson(bean.getData().toString());
                            initAlreadyBean(ApplyCompetitionTotalInfoAP.this.bean.getChoice());
                            // The second argument is true here and false in initIntent, telling
                            // the view whether the data came from the server.
                            mView.onOtherInfo(ApplyCompetitionTotalInfoAP.this.bean, true);
                            KLog.i("=====bean:" + bean.toString());
                        }

                    }.setLoadingDialog(new ProcessDialog(mContext))
            );
        }
    }


    /**
     * Does nothing while bean is still null, for example before getInfo returns; the current
     * addChoice is passed so the next screen can show earlier additions.
     */
    public void onAddCompetition() {
        if (bean != null) {
            Intent intent = new Intent(mContext, CompetitionFirstApplyActivity.class);
            intent.putExtra("IS_APPLY", true);
            intent.putExtra("APPLY_INFO", bean);
            intent.putExtra("COMPETITION_ID", id);
            intent.putParcelableArrayListExtra("NEW_CHOICE", addChoice);
            mView.toAddCompetition(intent);
        }
    }

    /**
     * Masks the ID only when isNeedNet is true (the parameter, not the field). It keeps the first
     * 3 characters and appends length minus 5 asterisks, so the tail is not shown: an 18-character
     * ID gives 3 characters plus 13 asterisks, 16 in all. An ID shorter than 16 characters, or a
     * null or empty one, gives an empty string. When isNeedNet is false, old is returned
     * unchanged.
     */
    public String getShowIdentityNumber(String old, boolean isNeedNet) {
        String show = old;
        if (isNeedNet) {
            String idCards = bean.getIdCards();
            if (!TextUtils.isEmpty(idCards) && idCards.length() >= 16) {
                StringBuilder showBuilder = new StringBuilder(idCards.substring(0, 3));
                // Given the length check of at least 16, this is at least 11, so the guard below
                // always passes.
                int length = idCards.length() - 5;
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        showBuilder.append("*");
                    }
                }
                show = showBuilder.toString();
            } else {
                show = "";
            }
        }
        return show;
    }

    /**
     * Returns an empty string for a null or empty list or an index past the end; index must not be
     * negative.
     */
    public String getImgPathByIndex(List<String> path, int index) {
        return ListUtil.isEmpty(path) ? "" : index >= path.size() ? "" : path.get(index);

    }

    /**
     * The first event in the combined sequence costs getItemsmoney and every later one
     * getOtheritemsmoney, with index running on from addChoice into bean's choices. Example: added
     * A and B (items 100, other 60) plus one existing choice C with isAlreadyNet false gives 100 +
     * 60 + 60 = 220; with isAlreadyNet true only the added events count, 160. The result is also
     * stored in payPrice for onConfirm. bean must be non-null.
     */
    public double getPayPrice(boolean isAlreadyNet) {
        payPrice = 0;
        int index = 0;
        if (!ListUtil.isEmpty(addChoice)) {
            for (ChoiceCompetitionBean choiceCompetitionBean : addChoice) {
                payPrice += (index == 0 ? choiceCompetitionBean.getProjectBean().getItemsmoney() : choiceCompetitionBean.getProjectBean().getOtheritemsmoney());
                index++;
            }
        }
        // With no existing choices the total is the added events alone.
        if (ListUtil.isEmpty(bean.getChoice())) {
            return payPrice;
        }
        // When the entry is already on the server, its existing choices are left out of the sum.
        if (!isAlreadyNet) {
            for (ChoiceCompetitionBean choiceCompetitionBean : bean.getChoice()) {
                payPrice += (index == 0 ? choiceCompetitionBean.getProjectBean().getItemsmoney() : choiceCompetitionBean.getProjectBean().getOtheritemsmoney());
                index++;
            }
        }
        return payPrice;
    }

    /**
     * Only RESULT_OK is handled: 100 returns added events, 101 retries Alipay from the fail
     * screen, 102 retries WeChat.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    onAddCompetitionResult(data);
                    break;
                case 101:
                    if (data.hasExtra(ALIPAY_FAIL_ORDER)) {
                        String orders = data.getStringExtra(ALIPAY_FAIL_ORDER);
                        // Retries with the order string handed back by the fail screen and the
                        // group IDs of the current order.
                        onRepeaALIPay(orders, ids);
                    }
                    break;
                case 102:
                    // payReq is set only by wxPayFail, so this runs only after a WeChat failure.
                    if (payReq != null) {
                        PayUtil.WeChatPay(mView.getActivity(), payReq);
                    }
                    break;
            }
        }
    }

    /**
     * Rebuilds a PayResultBean holding just the order string. On success the server check runs; on
     * failure the fail screen opens again, so the retry can repeat until the user leaves.
     */
    private void onRepeaALIPay(String orders, String ids) {
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setOrderStr(orders);
        PayUtil.AliPay(payResultBean, mView.getActivity(), new PayUtil.onPayResultListener() {
            @Override
            public void onPaySuccess(String aliO, String out_trade_no, String total_amount) {
                alipayCheck(aliO, out_trade_no, total_amount, orders, ids);
            }

            @Override
            public void onPayFail(String error) {
                alipayFail(orders);
            }
        });
    }

    /**
     * The dialog is built once, but show receives the current payPrice each time. WeChat maps to
     * flag 1 and Alipay to flag 2; the loose-change option is hidden and its click does nothing.
     */
    public void onConfirm() {
        if (payDialog == null) {
            payDialog = new PayDialog.Builder().payEntity(payPrice)
                    .hideLooseChange()
                    .listener(new OnPayClickListener<Double>() {
                        @Override
                        public void onLooseChangeClick(Double bean) {

                        }

                        @Override
                        public void onWechatClick(Double bean) {
                            toPayByFlag(1);
                        }

                        @Override
                        public void onAlipayClick(Double bean) {
                            toPayByFlag(2);
                        }
                    }).builder(mContext);
        }
        payDialog.show(payPrice);
    }

    private void toPayByFlag(int flag) {
        // Cleared so a new order never carries the group IDs of an earlier one.
        ids = "";
        if (isNeedNet) {//生成新订单
            addPayOrder(flag);
        } else {
            createPayOrder(flag);
        }
    }

    /**
     * First uploads the picture paths to cloud storage, then, in the upload-success callback,
     * submits the form with the returned cloud paths and reuses the upload dialog as the loading
     * dialog. If no token is stored, nothing is submitted after the upload.
     */
    private void createPayOrder(final int flag) {
        new CloudStorageManager(mContext).setmListener(new CloudStorageFilesListener() {
            @Override
            public void onBreakOff(int breakOffIndex) {

            }

            @Override
            public void onUploadFilesSuccess(List<String> loadList, String cloudPaths, Dialog mDialog) {
                String token = App.getInstance().getToken();
                if (!TextUtils.isEmpty(token)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("matchId", id);
                    map.put("userName", bean.getUserName());
                    map.put("sex", bean.getSex());
                    map.put("age", bean.getAge());
                    map.put("idcard", bean.getIdCards());
                    map.put("phone", bean.getPhone());
                    // Group IDs are taken from all of bean's choices.
                    map.put("groupIds", CommonUtils.joinContactCompetitionId(bean.getChoice()));
                    map.put("pictures", cloudPaths);
                    map.put("payType", flag);

                    RestClient.api().createOrderFirstConfirmCompetition(map).enqueue(new NetCallBack<BaseBean<PayResultBean>>() {
                        @Override
                        protected void onSuccess(Call<BaseBean<PayResultBean>> call, Response<BaseBean<PayResultBean>> response, BaseBean<PayResultBean> bean) {
                            // Set only once the server accepts the order, so the later result
                            // check sends the same group IDs.
                            ids = map.get("groupIds").toString();
                            // Flag 2 is Alipay; anything else goes to WeChat, whose outcome
                            // returns through onLocalSuccess or onLocalFail.
                            if (flag == 2) {
                                PayUtil.AliPay(bean.getData(), mView.getActivity(), new PayUtil.onPayResultListener() {
                                    @Override
                                    public void onPaySuccess(String aliO, String out_trade_no, String total_amount) {
                                        alipayCheck(aliO, out_trade_no, total_amount, bean.getData().getOrderStr(), ids);
                                    }

                                    @Override
                                    public void onPayFail(String error) {
                                        alipayFail(bean.getData().getOrderStr());
                                    }
                                });
                            } else {
                                PayUtil.WeChatPay(mView.getActivity(), bean.getData(), "PAY_TYPE_COMPETITION");
                            }
                        }
                    }.setLoadingDialog(mDialog));
                }
            }
        }).uploadFilesByString(bean.getPicPath());
    }

    /**
     * Orders only the added events; no request is made when addChoice is empty. ids is set before
     * sending, the payment failure callback does nothing, and a network failure reports payFail to
     * the view.
     */
    private void addPayOrder(final int flag) {
        if (!ListUtil.isEmpty(addChoice)) {
            String token = App.getInstance().getToken();
            String groupIds = CommonUtils.joinContactCompetitionId(addChoice);
            ids = groupIds;
            RestClient.api().offLineCompetitionApply(token, id, flag, groupIds).enqueue(
                    new ProgressNetCallBack<BaseBean<PayResultBean>>(mContext) {
                        @Override
                        protected void onSuccess(Call<BaseBean<PayResultBean>> call, Response<BaseBean<PayResultBean>> response, BaseBean<PayResultBean> bean) {
                            PayUtil.Pay(bean.getData(), mView.getActivity(), flag, new PayUtil.onPayResultListener() {
                                @Override
                                public void onPaySuccess(String aliO, String out_trade_no, String total_amount) {
                                    alipayCheck(aliO, out_trade_no, total_amount, bean.getData().getOrderStr(), ids);
                                }

                                @Override
                                public void onPayFail(String error) {

                                }
                            }, "PAY_TYPE_COMPETITION");
                        }

                        @Override
                        public void onFailure(Call<BaseBean<PayResultBean>> call, Throwable t) {
                            super.onFailure(call, t);
                            mView.payFail();
                        }
                    }
            );
        }
    }

    /**
     * Clears the row container and rebuilds the existing rows from bean, numbered from 0, then the
     * added rows, numbered again from 0. addChoice takes addList even if it is empty. The price is
     * recomputed whether or not the extra is present.
     */
    private void onAddCompetitionResult(Intent data) {
        if (data.hasExtra("ADD_COMPETITIONS")) {
            mView.getCompetitionConvertView().removeAllViews();
            for (int i = 0; i < bean.getChoice().size(); i++) {
                CompetitionAlreadyView view = mView.getCompetitionView();
                view.setUpView(bean.getChoice().get(i), i);
                mView.onCreateCompetitionAlreadyViewAlready(view);
            }
            ArrayList<ChoiceCompetitionBean> addList = data.getParcelableArrayListExtra("ADD_COMPETITIONS");
            if (!ListUtil.isEmpty(addList)) {
                for (int i = 0; i < addList.size(); i++) {
                    CompetitionAlreadyView view = mView.getCompetitionView();
                    view.setUpView(addList.get(i), i);
                    mView.onCreateCompetitionAlreadyViewAlready(view);
                }
            }
            addChoice = addList;
        }
        mView.onPriceChange(getPayPrice(isNeedNet));
    }

    /**
     * The token is read without a check. On a system failure the fail screen opens with the order
     * string so the payment can be retried through request code 101.
     */
    private void alipayCheck(String aliO, String out_trade_no, String total_amount, String orders, String ids) {
        String token = App.getInstance().getToken();
        RestClient.api().getOffLinePayResult(aliO, token, out_trade_no, total_amount, ids).enqueue(new ProgressNetCallBack<BaseBean<OffLineApplyResultBean>>(mContext) {
            @Override
            protected void onSuccess(Call<BaseBean<OffLineApplyResultBean>> call, Response<BaseBean<OffLineApplyResultBean>> response, BaseBean<OffLineApplyResultBean> bean) {
                // A role type of 2 or more takes the plain success path; lower values pass the
                // entry to paySuccessNotAuth.
                boolean auth = bean.getData().getRoleType() >= 2;
                if (auth) {
                    mView.paySuccess();
                } else {
                    mView.paySuccessNotAuth(ApplyCompetitionTotalInfoAP.this.bean);
                }

            }

            @Override
            public void onSystemFailure(BaseBean<OffLineApplyResultBean> bean, Throwable t) {
                super.onSystemFailure(bean, t);
                alipayFail(orders);
            }
        });
    }

    /**
     * Expects a JSON object holding a choice object and a total array, which NetApplyInputInfoBean
     * converts into the screen's bean; both keys must be present.
     */
    private ApplyInputInfoBean parseJson(String trim) {
        NetApplyInputInfoBean netBean = new NetApplyInputInfoBean();

        JSONObject obNet = JSON.parseObject(trim);
        JSONObject obChoice = obNet.getJSONObject("choice");
        JSONArray total = obNet.getJSONArray("total");

        List<CompetitionProjectBean> projectBeanList = JSON.parseArray(total.toString(), CompetitionProjectBean.class);
        netBean.setTotal(projectBeanList);

        NetApplyChoiceBean choiceBean = JSON.parseObject(obChoice.toString(), NetApplyChoiceBean.class);
        netBean.setChoic(choiceBean);

        return netBean.getApplyInputInfoBean();
    }

    /**
     * The fail screen returns through onActivityResult with code 101 and the order string for a
     * retry.
     */
    private void alipayFail(String orderStr) {
        Intent intent = new Intent(mContext, OfflinePayFailActivity.class);
        intent.putExtra(ALIPAY_FAIL_ORDER, orderStr);
        mView.getActivity().startActivityForResult(intent, 101);
    }

    /**
     * Keeps the request so code 102 can resend it.
     */
    private void wxPayFail(PayReq payResp) {
        payReq = payResp;
        Intent intent = new Intent(mContext, OfflinePayFailActivity.class);
        mView.getActivity().startActivityForResult(intent, 102);
    }


    /**
     * Called through the static listener after WeChat reports success on the device. The server
     * confirms the payment using result's getNetNeed value and ids, and a system failure falls
     * back to onLocalFail and its retry screen. An empty token only shows a toast asking the user
     * to log in again.
     */
    @Override
    public void onLocalSuccess(final PayReq req, final WXPayResultBean result) {
        final String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show("登陆失效，请重新登陆");
        } else {
            RestClient.api().getOffLinePayResultByWX(result.getNetNeed(), token, ids).enqueue(new ProgressNetCallBack<BaseBean<OffLineApplyResultBean>>(mContext) {
                @Override
                protected void onSuccess(Call<BaseBean<OffLineApplyResultBean>> call, Response<BaseBean<OffLineApplyResultBean>> response, BaseBean<OffLineApplyResultBean> bean) {
                    boolean auth = bean.getData().getRoleType() >= 2;
                    if (auth) {
                        mView.paySuccess();
                    } else {
                        mView.paySuccessNotAuth(ApplyCompetitionTotalInfoAP.this.bean);
                    }

                }

                @Override
                public void onSystemFailure(BaseBean<OffLineApplyResultBean> bean, Throwable t) {
                    super.onSystemFailure(bean, t);
                    onLocalFail(req, result);
                }
            });
        }
    }

    @Override
    public void onLocalFail(PayReq req, WXPayResultBean result) {
        wxPayFail(req);
    }

    /**
     * Returns the presenter that last ran initIntent, or null before that or after onDestroy.
     */
    public static WXPayLocalListener getWXPayLocalListener() {
        return mInstance;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so a destroyed presenter is not reached by later pay
        // callbacks.
        mInstance = null;
    }


}
