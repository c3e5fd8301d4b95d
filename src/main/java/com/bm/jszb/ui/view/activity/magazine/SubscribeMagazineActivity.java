/*
 * Shows a magazine purchase screen in one of two modes chosen by an intent extra: buying a single
 * issue, or choosing among subscription combos. onBindView reads the mode, and initView shows the
 * matching views and starts one network load. The response fills mSubscribeMagazineBean, which
 * onCheckedChange and toCreateOrder later read, so both need that load to have completed. Payment
 * goes through the presenter's toPay, and the result comes back through payCheckSuccess or
 * payCheckFail.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.magazine.SubscribeComboAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.magazine.SubscribeMagazineBean;
import com.bm.jszb.dialog.PayResultDialog;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.connectp2v.IConfirmSubscribeOrderACB;
import com.bm.jszb.ui.presenter.SubscribeMagazinePresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CheckTokenUtil;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.dialogs.BaseAlertDialog;

import retrofit2.Call;
import retrofit2.Response;

public class SubscribeMagazineActivity extends BaseActivity<IConfirmSubscribeOrderACB, SubscribeMagazinePresenter> implements SubscribeComboAdapter.OnCheckedChangeListener, IConfirmSubscribeOrderACB {
    /**
     * Key of the intent extra that selects the mode; SINGLE and COMBO are its expected values.
     */
    public static final String FROM = "from";
    public static final int SINGLE = 1;
    public static final int COMBO = 2;

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_current_desc)
    TextView tvCurrentDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lv_combo)
    ListView lvCombo;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_need_pay)
    TextView tvPay;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;

    private SubscribeComboAdapter mSubscribeComboAdapter;
    private SubscribeMagazineBean mSubscribeMagazineBean;

    private int from;
    private int mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_magazine;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Without the extra the mode defaults to COMBO. A value other than 1 or 2 matches no case
        // here or in toCreateOrder, so nothing is loaded and paying does nothing.
        from = getIntent().getIntExtra(FROM, COMBO);
        // This id is sent to both load requests and, in single mode, passed as a string to toPay.
        mId = 1;

        initView(from);
    }

    private void initView(int from) {
        switch (from) {
            case SINGLE:
                rlSingle.setVisibility(View.VISIBLE);
                lvCombo.setVisibility(View.GONE);
                tvNotice.setVisibility(View.VISIBLE);

                tvDesc.setText("单次购买，即可永久免费阅读本期杂志");
                buyCurrentJournal();
                break;

            case COMBO:
                rlSingle.setVisibility(View.GONE);
                lvCombo.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.GONE);
                tvDesc.setText("订阅后即可畅享阅读，最新杂志一手掌握");

                // The adapter is attached before the request so that onSuccess has a list to fill.
                mSubscribeComboAdapter = new SubscribeComboAdapter();
                lvCombo.setAdapter(mSubscribeComboAdapter);

                getSubscribeMagazine();
                mSubscribeComboAdapter.setOnItemCheckedChangeListener(this);
                break;
        }
    }

    /**
     * Fills the header shared by both modes; updatecycle is a flag that CommonUtils turns into
     * display text.
     */
    private void initCommonData(SubscribeMagazineBean.MagazineInfoBean magazineInfoBean) {
        tvTitle.setText(magazineInfoBean.title);
        GlideUtils.loadUrl(mContext, ivCover, magazineInfoBean.imgurl);
        tvCycle.setText(CommonUtils.getTypeContentByFlag(magazineInfoBean.updatecycle));
        tvTag.setText(magazineInfoBean.tag);
    }

    @Override
    public SubscribeMagazinePresenter getPresenter() {
        return new SubscribeMagazinePresenter();
    }

    @Override
    public IConfirmSubscribeOrderACB getIBaseConnect() {
        return this;
    }

    private void buyCurrentJournal() {
        // CheckTokenUtil supplies the token to onCheckSuccess; the request then runs with a
        // ProcessDialog passed as its loading dialog.
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getBuyCurrentJournal(token, mId).enqueue(new NetCallBack<BaseBean<SubscribeMagazineBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<SubscribeMagazineBean>> call, Response<BaseBean<SubscribeMagazineBean>> response, BaseBean<SubscribeMagazineBean> bean) {
                        mSubscribeMagazineBean = bean.getData();
                        initCommonData(bean.getData().magazine);

                        // Single mode reads only the first entry of magazineChare, so the list
                        // must be non-empty or get(0) throws.
                        tvCurrentDesc.setText(bean.getData().magazineChare.get(0).describe);
                        tvPrice.setText("￥" + bean.getData().magazineChare.get(0).realprice);
                        tvPay.setText("总价：￥" + bean.getData().magazineChare.get(0).realprice);
                    }
                }.setLoadingDialog(new ProcessDialog(SubscribeMagazineActivity.this)));
            }
        };
    }

    private void getSubscribeMagazine() {
        new CheckTokenUtil(this) {
            @Override
            public void onCheckSuccess(String token, BaseActivity activity) {
                RestClient.api().getSubscribeMagazine(token, mId).enqueue(new NetCallBack<BaseBean<SubscribeMagazineBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<SubscribeMagazineBean>> call, Response<BaseBean<SubscribeMagazineBean>> response, BaseBean<SubscribeMagazineBean> bean) {
                        mSubscribeMagazineBean = bean.getData();
                        // Preselects the first combo so the total and toCreateOrder have a choice
                        // before any tap. For example, with combos priced 30 and 80, the total
                        // starts at 30.
                        mSubscribeMagazineBean.magazineChare.get(0).isSelect = true;
                        initCommonData(bean.getData().magazine);

                        mSubscribeComboAdapter.setData(mSubscribeMagazineBean.magazineChare);
                        tvPay.setText("总价：￥" + mSubscribeMagazineBean.magazineChare.get(0).realprice);
                    }
                }.setLoadingDialog(new ProcessDialog(SubscribeMagazineActivity.this)));
            }
        };
    }

    /**
     * Radio-style selection: every flag is cleared, then only the tapped position is set, so after
     * a tap exactly one combo is selected and the total shows its realprice. Tapping 80 in the
     * example above changes the total to 80.
     */
    @Override
    public void onCheckedChange(int position) {
        for (SubscribeMagazineBean.SubscribeComboBean subscribeComboBean : mSubscribeMagazineBean.magazineChare) {
            subscribeComboBean.isSelect = false;
        }

        (mSubscribeMagazineBean.magazineChare.get(position)).isSelect = true;

        mSubscribeComboAdapter.notifyDataSetChanged();

        tvPay.setText("总价：￥" + mSubscribeMagazineBean.magazineChare.get(position).realprice);
    }

    /**
     * Single mode pays by the fixed id. Combo mode passes null as the id, and the presenter gets
     * the whole bean with its selection flags.
     */
    public void toCreateOrder(View view) {
        switch (from) {
            case SINGLE:
                // 单次支付，直接根据商品ID创建订单
                mPresenter.toPay(mSubscribeMagazineBean, 2, String.valueOf(mId));
                break;

            case COMBO:
                // 在有效期内，提示可以干什么
                if (mSubscribeMagazineBean.magazine.isInSubscriptionPeriod == 1) {
                    // 弹框提醒
                    new RenewMagazineDialog(this).show();
                    return;
                }

                // 连刊
                for (SubscribeMagazineBean.SubscribeComboBean subscribeComboBean : mSubscribeMagazineBean.magazineChare) {
                    if (subscribeComboBean.isSelect) {
                        // 创建订单并支付
                        mPresenter.toPay(mSubscribeMagazineBean, 2, null);
                    }
                }
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void payCheckSuccess() {
        // A toast and a PayResultDialog flagged true report success; payCheckFail does the same
        // with false.
        ToastUtils.show("支付成功");
        new PayResultDialog(mContext, true).show();
    }

    @Override
    public void payCheckFail() {
        ToastUtils.show("支付失败");
        new PayResultDialog(mContext, false).show();
    }

    /**
     * Non-static inner class, so its click handler can reach the activity's bean and presenter.
     */
    class RenewMagazineDialog extends BaseAlertDialog {

        @BindView(R.id.tv_function01)
        TextView btnOk;

        public RenewMagazineDialog(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_toast_renew_magazine;
        }

        @Override
        protected void onCreateDialog() {
            // Dismisses first, then pays with the same loop as the combo branch of toCreateOrder.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                    // 连刊
                    for (SubscribeMagazineBean.SubscribeComboBean subscribeComboBean : mSubscribeMagazineBean.magazineChare) {
                        if (subscribeComboBean.isSelect) {
                            // 创建订单并支付
                            mPresenter.toPay(mSubscribeMagazineBean, 2, null);
                        }
                    }
                }
            });
        }
    }
}
