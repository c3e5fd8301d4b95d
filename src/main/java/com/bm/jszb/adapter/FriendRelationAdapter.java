/*
 * Fills one list row per related user with avatar, name, signature, authentication badge and a
 * follow-state button, and lets the user change that follow state over the network. bindView draws
 * the row from its bean and sets up two click handlers. The status button goes through followUser,
 * which sends the requested change. On success it redraws the button from the state the server
 * returns, writes that state back into the bean and tells ContactObserverManager whether the
 * contact is now followed. The holder's fields are filled by the matching ViewBinder from the ids
 * on its annotations.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.MyAttentionAndFansBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ContactObserverManager;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FriendRelationAdapter extends BaseSingleLayoutListViewAdapter<MyAttentionAndFansBean, FriendRelationAdapter.FriendRelationHolder> {

    /**
     * Only passed on to JumpToUserCenter when an avatar is tapped.
     */
    private IBaseConnectP2V iBaseConnectP2V;
    private Map<String,Boolean> isFollow=new HashMap<>();

    public FriendRelationAdapter(IBaseConnectP2V iBaseConnectP2V) {
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected FriendRelationHolder createViewHolder(Context context, View convertView) {
        return new FriendRelationHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_friend_relation;
    }

    @Override
    protected void bindView(final int position, View convertView, ViewGroup parent, FriendRelationHolder mHolder, final MyAttentionAndFansBean bean) {
        CommonUtils.getFollowState(mContext, mHolder.mRightStatus, bean.isFollow);
        mHolder.mRightStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // States 1 and 3 count as followed, so a tap asks for confirmation first and then
                // sends type 2. States 2 and 4 count as not followed, so a tap sends type 1 at
                // once. Any other state does nothing on tap. bean is the row's own object, so the
                // state that followUser writes back is read by the next tap.
                switch (bean.isFollow) {
                    case 1:
                    case 3:
                        new ToastAlertDialog.Builder()
                                .title("是否取消关注")
                                .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                                    @Override
                                    public void onCancelClick() {

                                    }

                                    @Override
                                    public void onConfirmClick() {
                                        // v is the status TextView this listener is attached to,
                                        // so the cast holds, and the callback redraws exactly the
                                        // button that was tapped.
                                        followUser((TextView) v, bean.id, bean, 2,bean.markName);
                                    }
                                })
                                .builder(mContext)
                                .show();
                        break;
                    case 2:
                    case 4:
                        followUser((TextView) v, bean.id, bean, 1,bean.markName);
                        break;
                }
            }
        });
        GlideUtils.loadCircle(mContext, mHolder.mHeaderView, bean.avatar);
        //加上认证图标
        mHolder.ivAuthentication.setBackgroundResource(CommonUtils.getIconResourceByAuthState(bean.roleType));
        mHolder.tvName.setText(bean.markName);
        mHolder.tvSign.setText(bean.signName);
        //头像的点击事件
        mHolder.mHeaderView.setOnClickListener(new View.OnClickListener() {

            // The token is read once, when the row is bound and this listener is created, not at
            // each click.
            String token = App.getInstance().getToken();

            @Override
            public void onClick(View v) {
                JumpActivityUtil.JumpToUserCenter(mContext, bean.id, token, iBaseConnectP2V);
            }
        });

    }


    /**
     * 关注
     */
    private void followUser(final TextView v, final String id, final MyAttentionAndFansBean item, final int type,final String nickName) {
        String token = App.getInstance().getToken();
        // id must be a decimal integer string; otherwise parseInt throws NumberFormatException
        // before any request is made.
        RestClient.api().changeFollowState(token, Integer.parseInt(id), type).enqueue(new NetCallBack<BaseBean<Integer>>() {
            @Override
            protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                CommonUtils.getFollowState(mContext, v, bean.getData());
                item.isFollow = bean.getData();
                // Same grouping as the click switch: 1 and 3 report the contact as followed, 2 and
                // 4 as not followed. Any other returned value still updates the button and the
                // bean but notifies no observer.
                switch (bean.getData()) {
                    case 1:
                    case 3:
                        ContactObserverManager.getInstance().contactStatusChange(Integer.parseInt(id),true,nickName);
                        break;
                    case 2:
                    case 4:
                        ContactObserverManager.getInstance().contactStatusChange(Integer.parseInt(id),false,nickName);
                        break;
                }
            }
        }.setLoadingDialog(new ProcessDialog(mContext)));
    }


    class FriendRelationHolder {

        @BindView(R.id.iv_pic)
        ImageView mHeaderView;
        @BindView(R.id.ctv_status)
        TextView mRightStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.iv_authentication)
        ImageView ivAuthentication;

    }
}
