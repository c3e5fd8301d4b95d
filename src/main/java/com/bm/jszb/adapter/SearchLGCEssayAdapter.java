/*
 * Lists search-result articles; each row shows a rounded image, the title with every match of the
 * search key coloured, the author and the creation time. setData must be called with the key
 * before rows are bound, because getSS reads the key and addLength that it stores. The base
 * adapter inflates item_steroid_home, creates a holder per row and calls bindView with that row's
 * bean.
 */
package com.bm.jszb.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.magazine.SteroidArticleBean;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchLGCEssayAdapter extends BaseSingleLayoutListViewAdapter<SteroidArticleBean, SearchLGCEssayAdapter.LGCEssayHolder> {


    private String key;
    /**
     * Length of key, cached in setData and used as the width of each highlight span.
     */
    private int addLength;

    @Override
    protected LGCEssayHolder createViewHolder(Context context, View convertView) {
        return new LGCEssayHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_steroid_home;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent, LGCEssayHolder mHolder, SteroidArticleBean bean) {
        GlideUtils.loadUrlByRound(mContext, mHolder.ivPic, bean.imgUrl, 6);
        mHolder.tvTitle.setText(getSS(bean.title));
        mHolder.tvDesc.setText(bean.author);
        mHolder.tvDate.setText(bean.createTime);
    }

    // Highlights every occurrence of the search key in the title
    private SpannableStringBuilder getSS(String title) {
        SpannableStringBuilder ss = new SpannableStringBuilder(title);
        int  i = -1;

        List<Integer> mChoice = new ArrayList<>();
        // Each pass finds the next occurrence at or after i and stops once i passes the last one.
        // Example: title "abcab", key "ab": lastIndexOf is 3, so indexOf returns 0 and then 3, i
        // becomes 4 and the loop ends, giving spans 0–2 and 3–5. If key is absent, lastIndexOf is
        // -1 and the loop never runs.
        while (i <title.lastIndexOf(key)){
            i = title.indexOf(key,i);
            mChoice.add(i);
            // Stepping one past the match start lets the next indexOf find a later occurrence,
            // overlapping ones included.
            i++;
        }

        if (!ListUtil.isEmpty(mChoice)){
            for (Integer integer : mChoice) {
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_blue))
                        , integer, integer + addLength
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    public class LGCEssayHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_date)
        TextView tvDate;
    }

    public void setData(List<SteroidArticleBean> list, String key) {
        this.key = key;
        // key must be non-null here, since its length fixes the highlight width used for every
        // title.
        this.addLength = key.length();
        super.setData(list);
    }
}
