/*
 * Turns article beans into ListView rows built from item_steroid_home, each showing a rounded
 * image, the title, the author and the creation time. The base adapter supplies the layout id, the
 * context and the holder lifecycle. This class only creates the holder and copies bean fields into
 * its views.
 */
package com.bm.jszb.adapter.magazine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

/**
 * 说明:首页类固醇文章列表适配器
 */
public class SteroidArticleAdapter extends BaseSingleLayoutListViewAdapter<SteroidArticleBean, SteroidArticleAdapter.SteroidArticleHolder> {

    @Override
    protected SteroidArticleHolder createViewHolder(Context context, View convertView) {
        // convertView is not passed to the holder, whose @BindView fields are set outside this
        // constructor.
        return new SteroidArticleHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_steroid_home;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, SteroidArticleHolder mHolder, SteroidArticleBean bean) {
        GlideUtils.loadUrlByRound(mContext, mHolder.ivPic, bean.imgUrl, 6);
        mHolder.tvTitle.setText(bean.title);
        // tvDesc shows the author rather than a description.
        mHolder.tvDesc.setText(bean.author);
        mHolder.tvDate.setText(bean.createTime);
    }

    class SteroidArticleHolder {

        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_date)
        TextView tvDate;
    }
}
