/*
 * Shows SearchAllUserBean items as compact rows with a round avatar, an authentication badge and a
 * nickname, and no follow control. Tapping the avatar opens that user's center, passing along the
 * current token and the presenter link that was given to the constructor.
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
import com.bm.jszb.bean.showcircle.SearchAllUserBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.JumpActivityUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 展示用户头像昵称适配器
 */

public class ShowUserAdapter extends BaseRecycleAdapter<SearchAllUserBean,ShowUserAdapter.ShowUserViewHolder> {

    /**
     * Read only inside the avatar click listener. The constructor is the only place it is set.
     */
    private IBaseConnectP2V iBaseConnectP2V;
    @Override
    protected ShowUserViewHolder onCreateHolder(View rootView, int viewType) {
        return new ShowUserViewHolder(rootView);
    }

    public ShowUserAdapter(IBaseConnectP2V iBaseConnectP2V){
        this.iBaseConnectP2V = iBaseConnectP2V;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_headicon_and_name;
    }

    /**
     * Each bind installs a new avatar listener, so a reused holder always opens the user of the
     * bean it is showing now.
     */
    @Override
    protected void onBindViewHolder(final SearchAllUserBean bean, final ShowUserViewHolder holder, int position) {
        GlideUtils.loadCircle(holder.getContext(),holder.IconHead,bean.headImg);
        holder.ivAuthentication.setBackgroundResource(CommonUtils.getIconResourceByAuthState(bean.roleType));
        holder.name.setText(bean.nickName);
        holder.IconHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The token is fetched when the avatar is tapped, not when the row is bound.
                JumpActivityUtil.JumpToUserCenter(holder.getContext(),bean.userId,App.getInstance().getToken(),iBaseConnectP2V);
            }
        });
    }

    /**
     * Its fields are the ones that ShowUserAdapter$ShowUserViewHolder$$ViewBinder fills from ids
     * in item_headicon_and_name.
     */
    class ShowUserViewHolder extends BaseRecycleHolder {

        @BindView(R.id.iv_head)
        ImageView IconHead;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_authentication)
        ImageView ivAuthentication;

        public ShowUserViewHolder(View itemView) {
            super(itemView);
        }
    }
}
