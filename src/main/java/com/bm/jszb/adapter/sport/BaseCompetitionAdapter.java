/*
 * Base for list adapters that draw competition cards. Subclasses supply four things for each item:
 * the background image path, the status text, and two flags. This class turns those into a rounded
 * image, a top icon that is either visible or gone, and a status view that is checked or
 * unchecked. Clicks on a row reach the listener set through setOnItemClickListener, together with
 * the bean and its position.
 */
package com.bm.jszb.adapter.sport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.adapter.BaseSingleLayoutListViewAdapter;

public abstract class BaseCompetitionAdapter<T> extends BaseSingleLayoutListViewAdapter<T, BaseCompetitionAdapter.CompetitionHolder> {

    protected abstract String getBGImgPath(T bean);

    protected abstract String competitionStatuesContent(T bean);

    protected abstract boolean isShowTopIcon(T bean);

    protected abstract boolean isShowBlueBG(T bean);


    @Override
    protected CompetitionHolder createViewHolder(Context context, View convertView) {
        return new CompetitionHolder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_competition;
    }

    /**
     * The row click handler is attached only if a listener is already set when the row is bound.
     */
    @Override
    protected void bindView(final int position, View convertView, ViewGroup parent, CompetitionHolder mHolder, final T bean) {
        GlideUtils.loadUrlNormalCenterRound(mContext, mHolder.mBGIV, getBGImgPath(bean));
        mHolder.mTopFlagIV.setVisibility(isShowTopIcon(bean) ? View.VISIBLE : View.GONE);
        mHolder.mStatusBGView.setChecked(isShowBlueBG(bean));
        mHolder.mStatusBGView.setText(competitionStatuesContent(bean));
        if (onItemClickListener != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(BaseCompetitionAdapter.this, bean, position);
                }
            });
        }
    }

    /**
     * After the base class's own fixed handling, each row's background image is resized again
     * through resetRatioWith2Height.
     */
    @Override
    protected void disposeFixedLogic(int position, View convertView, CompetitionHolder mHolder) {
        super.disposeFixedLogic(position, convertView, mHolder);
        // 重置
        CommonUtils.resetRatioWith2Height(mHolder.mBGIV);
    }


    /**
     * A holder with no constructor arguments. createViewHolder returns it empty, and
     * BaseCompetitionAdapter$CompetitionHolder$$ViewBinder assigns its fields.
     */
    protected static class CompetitionHolder {
        @BindView(R.id.iv_top)
        ImageView mTopFlagIV;
        @BindView(R.id.iv_img)
        ImageView mBGIV;
        @BindView(R.id.ctv_view)
        CheckedTextView mStatusBGView;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener<T> onItemClickListener;


    /**
     * Receives the adapter itself along with the row's bean and position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(BaseCompetitionAdapter adapter, T bean, int position);
    }


}
