/*
 * Binds SearchAllUserBean items into rows that show a round avatar, an authentication badge, a
 * nickname, a signature and a follow button. Tapping the avatar opens that user's center. Tapping
 * the follow button depends on the bean's isFollowStatus: it either asks for confirmation and
 * requests an unfollow, or requests a follow at once. The status returned by the server, not the
 * one that was tapped, is written back to the bean and redrawn.
 */
package com.bm.jszb.adapter.showcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.adapter.BaseRecycleAdapter;
import com.bm.jszb.adapter.BaseRecycleHolder;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.showcircle.SearchAllUserBean;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类描述:搜索-用户
 */

public class SearchAllUserAdapter extends BaseRecycleAdapter<SearchAllUserBean,SearchAllUserAdapter.SearchAllUserHolder>{

    /**
     * Passed to JumpActivityUtil.JumpToUserCenter when an avatar is tapped. Only the constructor
     * sets it.
     */
    private IBaseConnectP2V iBaseConnectP2V;

    private int type;
    private Map<Integer,Boolean> isFollow=new HashMap<>();

    public SearchAllUserAdapter(IBaseConnectP2V iBaseConnectP2V) {
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected SearchAllUserHolder onCreateHolder(View rootView, int viewType) {
        return new SearchAllUserHolder(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_all_user;
    }

    @Override
    protected void onBindViewHolder(final SearchAllUserBean searchAllUserBean, final SearchAllUserHolder holder, final int position) {
        GlideUtils.loadCircle(holder.getContext(),holder.ivHead,searchAllUserBean.headImg);
        holder.ivAuthentication.setBackgroundResource(CommonUtils.getIconResourceByAuthState(searchAllUserBean.roleType));
        holder.tvName.setText(searchAllUserBean.nickName);
        holder.tvDesc.setText(searchAllUserBean.signName);

        // 更改关注状态
        CommonUtils.getFollowState(holder.getContext(),holder.tvFollow,searchAllUserBean.isFollowStatus);
        // Tagging the button with its bean lets changeFollowState check, when a response arrives,
        // whether this reused holder still shows the same bean.
        holder.tvFollow.setTag(searchAllUserBean);
        holder.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time, not when the row is bound.
                final String token= App.getInstance().getToken();
                // A status of 1 means followed and 2 means not followed, and the type sent is the
                // opposite value. A followed user sends 2 after confirmation; an unfollowed user
                // sends 1 straight away. Any other status makes the tap do nothing.
                switch (searchAllUserBean.isFollowStatus){
                    case 1://已关注
                        new ToastAlertDialog.Builder().title("是否取消关注").onTextViewClickListener(new OnToastAlertDialogClickListener() {
                            // Cancelling sends nothing and leaves the status and the button as
                            // they were.
                            @Override
                            public void onCancelClick() {

                            }
                            @Override
                            public void onConfirmClick() {
                                changeFollowState(token,searchAllUserBean.id,2,position,holder,searchAllUserBean);
                            }
                        }).builder(holder.getContext()).show();
                        break;
                    case 2://未关注
                        changeFollowState(token,searchAllUserBean.id,1,position,holder,searchAllUserBean);
                        break;
                }
            }
        });

        // 用户个人中心
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivityUtil.JumpToUserCenter(holder.getContext(),searchAllUserBean.userId
                        , App.getInstance().getToken(),iBaseConnectP2V);
            }
        });
    }




    /**
     * Only onSuccess changes state. The status the server returns is written back to the list
     * item, and to the button while it still shows that item.
     */
    private void changeFollowState(String token,int id,final int type, final int position, final SearchAllUserHolder holder, final SearchAllUserBean searchBean){
        // The request is asynchronous. The callback captures this bean and holder, so by the time
        // it runs, the holder may already be showing another row.
        RestClient.api().changeFollowState(token,id,type).enqueue(new NetCallBack<BaseBean<Integer>>() {
            @Override
            protected void onSuccess(Call<BaseBean<Integer>> call, Response<BaseBean<Integer>> response, BaseBean<Integer> bean) {
                // The bean is updated even if its row has scrolled away, so the next bind of that
                // bean shows the server's value. For example, tapping a user with status 2 sends
                // type 1 and stores whatever integer the response carries.
                searchBean.isFollowStatus=bean.getData();
                // This compares references against the tag set in onBindViewHolder. If the holder
                // now shows a different bean, the button is left alone.
                if (holder.tvFollow.getTag()==searchBean) {
                    CommonUtils.getFollowState(holder.getContext(),holder.tvFollow,bean.getData());
                }
            }
        });
    }


    class SearchAllUserHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_head_icon)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.iv_authentication)
        ImageView ivAuthentication;

        public SearchAllUserHolder(View itemView) {
            super(itemView);
        }
    }
}
