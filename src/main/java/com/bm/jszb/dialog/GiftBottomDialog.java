/*
 * Bottom dialog for choosing one gift and sending it to a video. The constructor stores the
 * activity, the gift data and the video id, then initData fills the adapter and the balance text
 * and attaches the listeners. onCreateDialog lays the grid out in four columns across the screen
 * width. Choosing a gift makes it the only selected entry and enables the send button. The send
 * handler posts that gift through RestClient and passes the result to OnSendGiftSuccessListener.
 * Tapping the balance, or confirming the prompt shown for result code 9810, opens
 * RechargeShowBeansActivity.
 */
package com.bm.jszb.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.sport.GiftAdapter;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.sport.GiftBean;
import com.bm.jszb.bean.sport.GiftListBean;
import com.bm.jszb.bean.sport.VideoVoteAndGiftResultBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.ui.view.activity.mine.account.RechargeShowBeansActivity;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ToastUtils;
import com.bm.showbaselibrary.dialogs.BaseBottomDialog;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GiftBottomDialog extends BaseBottomDialog {
    private GiftAdapter mAdapter;
    @BindView(R.id.rv_gift_list)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_send)
    TextView tvSend;
    private Activity activity;
    private int videoId;
    private GiftBean mGiftBean;
    private OnChoiceGiftSuccessListener onChoiceGiftSuccessListener;
    private OnSendGiftSuccessListener onSendGiftSuccessListener;

    /**
     * initData reads mRecycleView and tvBalance, so those views must already be bound when this
     * constructor runs it.
     */
    public GiftBottomDialog(Activity context, GiftBean giftBean, int videoId) {
        super(context, R.style.baseAlertDialog);
        this.activity = context;
        this.mGiftBean = giftBean;
        this.videoId = videoId;
        initData();
    }

    private void initData() {
        mAdapter = new GiftAdapter();
        // The adapter is attached only when there is at least one gift. Item clicks, and the send
        // handler they install, can therefore occur only with a non-null gift list.
        if (mGiftBean != null && mGiftBean.gifts != null && mGiftBean.gifts.size() > 0) {
            mAdapter.setmData(mGiftBean.gifts);
            mRecycleView.setAdapter(mAdapter);
        }
        if (mGiftBean != null) {
            tvBalance.setText("秀豆：" + mGiftBean.showBean);
        }

        mAdapter.setOnItemClickListener(new GiftAdapter.OnItemClickListener() {
            @Override
            public void onItemCliick(View v, GiftListBean bean, int position) {
                // Clearing every flag first keeps exactly one gift selected, which the send
                // handler relies on when it scans for the selection.
                for (GiftListBean giftBean : mGiftBean.gifts) {
                    giftBean.isSelector = false;
                }
                mGiftBean.gifts.get(position).isSelector = true;
                mAdapter.notifyDataSetChanged();

                if (onChoiceGiftSuccessListener != null) {
                    onChoiceGiftSuccessListener.onChoiceGiftSuccess(mGiftBean.gifts);
                }
                // The send button gets its background, clickability and click handler only after
                // the first choice. Each later choice replaces the handler with an identical one.
                tvSend.setBackgroundResource(R.mipmap.ic_sended_gift_bg);
                tvSend.setClickable(true);
                tvSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String token = App.getInstance().getToken();
                        // -1 marks that no selected gift was found. The scan keeps the last
                        // selected entry, which here is the only one.
                        int giftId = -1;
                        String validateCode = "";
                        for (GiftListBean bean : mGiftBean.gifts) {
                            if (bean.isSelector) {
                                giftId = bean.giftId;
                                // The selected gift's validateCode is passed through
                                // CommonUtils.getDigest before it is sent.
                                validateCode = CommonUtils.getDigest(bean.validateCode);
                            }
                        }
                        if (giftId != -1) {
                            // Sends a quantity of 1 of the chosen gift to videoId with the user's
                            // token. The request is queued asynchronously, and the callback
                            // receives a ProcessDialog as its loading dialog.
                            RestClient.api().sendGift(token, videoId, giftId, 1, validateCode)
                                    .enqueue(new NetCallBack<BaseBean<VideoVoteAndGiftResultBean>>() {
                                        @Override
                                        protected void onSuccess(Call<BaseBean<VideoVoteAndGiftResultBean>> call,
                                                                 Response<BaseBean<VideoVoteAndGiftResultBean>> response,
                                                                 BaseBean<VideoVoteAndGiftResultBean> bean) {
                                            // On success the dialog closes first, then the toast
                                            // shows, and the listener gets the response's data
                                            // object.
                                            GiftBottomDialog.this.dismiss();
                                            ToastUtils.show("赠送成功");
                                            if (onSendGiftSuccessListener != null) {
                                                onSendGiftSuccessListener.onSendGiftSuccess(bean.getData());
                                            }
                                        }

                                        @Override
                                        protected void otherResultCodeHandle(int resultCode, String message) {
                                            // The base handling runs for every other result code.
                                            // Only 9810 also shows the server message and the
                                            // recharge prompt, and this dialog stays open.
                                            super.otherResultCodeHandle(resultCode, message);
                                            if (resultCode == 9810) {
                                                ToastUtils.show(message);
                                                showGotoPayDialog();
                                            }
                                        }
                                    }.setLoadingDialog(new ProcessDialog(getContext())));
                        } else {
                            ToastUtils.show("请选择礼物");
                        }
                    }
                });
            }
        });

        tvBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the recharge screen from the stored activity without dismissing this
                // dialog.
                activity.startActivity(new Intent(getContext(), RechargeShowBeansActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_bottom;
    }

    @Override
    protected void onCreateDialog() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecycleView.setLayoutManager(gridLayoutManager);

        ViewGroup.LayoutParams lp = mRecycleView.getLayoutParams();
        // Stretches the list to the full screen width reported by DensityUtils.
        lp.width = DensityUtils.getWidth();
        mRecycleView.setLayoutParams(lp);
    }

    private void showGotoPayDialog() {
        new NotSufficientFundsDialog.Builder(getContext())
                .OnConfirmClickListener(new NotSufficientFundsDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmViewClick(View view, Object... other) {
                        // Confirming only starts the recharge screen; the gift dialog stays as it
                        // is.
                        activity.startActivity(new Intent(getContext(), RechargeShowBeansActivity.class));
                    }
                }).builder().show();
    }


    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void addChoiceSuccessListener(OnChoiceGiftSuccessListener onChoiceGiftSuccessListener) {
        this.onChoiceGiftSuccessListener = onChoiceGiftSuccessListener;
    }

    public void setOnSendGiftSuccessListener(OnSendGiftSuccessListener onSendGiftSuccessListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener;
    }

    public interface OnChoiceGiftSuccessListener {
        void onChoiceGiftSuccess(List<GiftListBean> bean);
    }

    public interface OnSendGiftSuccessListener {
        void onSendGiftSuccess(VideoVoteAndGiftResultBean bean);
    }
}
