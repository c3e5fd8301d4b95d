/*
 * Shows a list of users (followed users or followers) with avatar, nickname, signature,
 * verification icon and a follow-status button. Tapping a row opens that user's page with the
 * current login token. Tapping the status button either asks the user to confirm an unfollow or
 * follows at once; then changeFollowStatus sends the change through RestClient. On success the
 * state returned by the server is drawn on the button, stored in the bean, and the list is
 * redrawn.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.RecordFriendBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关注的人  粉丝
 */
public class RecordFriendAdapter extends BaseSingleLayoutListViewAdapter<RecordFriendBean, RecordFriendAdapter.RecordFriendHolder> {

    /**
     * Passed unchanged to JumpActivityUtil when a user page is opened.
     */
    private IBaseConnectP2V iBaseConnectP2V;

    public RecordFriendAdapter(IBaseConnectP2V iBaseConnectP2V) {
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected RecordFriendHolder createViewHolder(Context context, View parentView) {
        return new RecordFriendHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_friend_relation;
    }

    @Override
    protected void bindView(int position, View itemView, ViewGroup parent, RecordFriendHolder mHolder, RecordFriendBean bean) {
        // The follow label is redrawn from the bean on every bind, because a recycled row would
        // otherwise show the previous user's state.
        CommonUtils.getFollowState(mContext, mHolder.mRightStatus, bean.getIsFollowState());

        GlideUtils.loadCircle(mContext, mHolder.mHeaderView, bean.getHeadImg());
        mHolder.mNickNameTV.setText(bean.getNickName());
        mHolder.mSignTV.setText(bean.getSignName());

        // A new listener is made on every bind so the button acts on this row's bean, not on the
        // bean of a row that used the view earlier.
        mHolder.mRightStatus.setOnClickListener(new OnAttentionIconClickListener(bean, mHolder.mRightStatus));

        mHolder.mAuthStateIV.setImageResource(CommonUtils.getIconResourceByAuthState(bean.getRoleType()));

    }

    /**
     * 点击条目跳转个人主页
     */
    @Override
    protected void onRootViewClick(int position, RecordFriendHolder mHolder, RecordFriendBean bean) {
        super.onRootViewClick(position, mHolder, bean);
        JumpActivityUtil.JumpToUserCenter(mContext, bean.getId(), App.getInstance().getToken(), iBaseConnectP2V);
    }

    @Override
    protected boolean isNeedRootViewClick() {
        return true;
    }

    private class OnAttentionIconClickListener implements View.OnClickListener {

        private RecordFriendBean bean;
        private TextView mStatuTV;

        private OnAttentionIconClickListener(RecordFriendBean bean, TextView v) {
            this.bean = bean;
            this.mStatuTV = v;
        }

        @Override
        public void onClick(View v) {
            // States 1 and 3 open a dialog asking whether to unfollow, and only on confirm send
            // code 2. States 2 and 4 send code 1 at once. Any other state does nothing.
            switch (bean.getIsFollowState()) {
                case 1:
                case 3:
                    new ToastAlertDialog.Builder().title("是否取消关注").onTextViewClickListener(new OnToastAlertDialogClickListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            changeFollowStatus(mStatuTV, bean, 2);
                        }
                    }).builder(mContext).show();
                    break;
                case 2:
                case 4:
                    // The cast holds because this listener is only attached to mRightStatus, which
                    // is a TextView.
                    changeFollowStatus((TextView) v, bean, 1);
                    break;
            }
        }
    }

    /**
     * Does nothing when no token is stored, so taps by a user who is not logged in change nothing
     * and show no feedback.
     */
    private void changeFollowStatus(final TextView view, final RecordFriendBean simpleUserBean, int eventCode) {
        String mToken = App.getInstance().getToken();
        if (!TextUtils.isEmpty(mToken)) {
            RestClient.api().changeFollowState(mToken, simpleUserBean.getId(), eventCode).enqueue(new NetCallBack<BaseBean<Integer>>() {
                @Override
                protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                    // The server's returned state is written to both the view and the bean, so
                    // later rebinds keep it. notifyDataSetChanged then refreshes the rows.
                    CommonUtils.getFollowState(mContext, view, bean.getData());
                    simpleUserBean.setIsFollowState(bean.getData());
                    notifyDataSetChanged();
                }
            }.setLoadingDialog(new ProcessDialog(mContext)));
        }
    }

    class RecordFriendHolder {
        @BindView(R.id.iv_pic)
        ImageView mHeaderView;
        @BindView(R.id.ctv_status)
        TextView mRightStatus;
        @BindView(R.id.tv_name)
        TextView mNickNameTV;
        @BindView(R.id.tv_sign)
        TextView mSignTV;

        @BindView(R.id.iv_authentication)
        ImageView mAuthStateIV;
    }
}
