/*
 * A FrameLayout tile that shows a recommended post: a background image, and optionally the
 * poster's avatar, nickname and a role badge. setUpView stores the bean and a click listener, then
 * fills the views from the bean. Taps on the image, the nickname or the avatar go to the matching
 * listener callback, each carrying the stored bean. The listener and the bean are kept in fields,
 * and clicks do nothing until both have been set.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.bean.HomeCircleRecommendBean;
import com.bm.jszb.utils.CommonUtils;
import com.bm.jszb.utils.ListUtil;
import com.bm.jszb.utils.glide.GlideUtils;

public class HomeShowCircleRecommendView extends FrameLayout implements View.OnClickListener {
    /**
     * mAuthStateIV shows the role badge and has no click listener.
     */
    private ImageView mShowCircleBG, mHeaderView, mAuthStateIV;

    private int totalCount, shareCount, margins;
    private TextView mContentView;
    private HomeCircleRecommendBean bean;
    private OnShowCircleRecommendViewClick onShowCircleRecommendViewClick;

    public HomeShowCircleRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View mRootView = LayoutInflater.from(context).inflate(R.layout.widget_home_show_circle, this, true);
        mShowCircleBG = (ImageView) mRootView.findViewById(R.id.iv_pic);
        mContentView = (TextView) mRootView.findViewById(R.id.tv_content);
        mHeaderView = (ImageView) mRootView.findViewById(R.id.iv_header);
        mAuthStateIV = (ImageView) mRootView.findViewById(R.id.iv_auth_state);

        // Defaults when the attributes are absent: totalCount 3, shareCount 1, margins 0;
        // getDimensionPixelSize rounds the dimension to whole pixels.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HomeShowCircleRecommendView);
        totalCount = array.getInteger(0, 3);
        shareCount = array.getInteger(1, 1);
        margins = array.getDimensionPixelSize(2, 0);
        boolean isOddAdd = array.getBoolean(3, false);

        array.recycle();

        // The badge is left out here, so a tap on it raises no callback.
        mShowCircleBG.setOnClickListener(this);
        mContentView.setOnClickListener(this);
        mHeaderView.setOnClickListener(this);
    }

    /**
     * Stores the bean and listener for onClick before filling the views; bean must be non-null,
     * since the private overload reads it straight away.
     */
    public void setUpView(HomeCircleRecommendBean bean, OnShowCircleRecommendViewClick onShowCircleRecommendViewClick, boolean isShowOtherInfo) {
        this.bean = bean;
        this.onShowCircleRecommendViewClick = onShowCircleRecommendViewClick;
        setUpView(bean, isShowOtherInfo);
    }

    /**
     * Only the first recommend image is shown; when ListUtil reports the list empty, the
     * background image keeps whatever it showed before.
     */
    private void setUpView(HomeCircleRecommendBean bean, boolean isShowUserInfo) throws IndexOutOfBoundsException {
        if (!ListUtil.isEmpty(bean.getRecommendImg())) {
            String path = bean.getRecommendImg().get(0);
            GlideUtils.loadUrlNormalCenterRound(getContext(), mShowCircleBG,path);
        }
        // This branch only turns the avatar and nickname on; when the flag is false their
        // visibility is left as it was.
        if (isShowUserInfo) {
            mContentView.setVisibility(VISIBLE);
            mHeaderView.setVisibility(VISIBLE);
            GlideUtils.loadCircle(getContext(), mHeaderView, bean.getHeadImg());
            mContentView.setText(bean.getNickName());
        }

        int roteType = bean.getRoleType();

        // Role types from 3 upward show a badge chosen by CommonUtils for that role type; for
        // example, role type 2 hides the badge and 3 shows it.
        if (roteType >= 3) {
            mAuthStateIV.setVisibility(VISIBLE);
            mAuthStateIV.setImageResource(CommonUtils.getHomeRecommendIconResourceByAuthState(roteType));
        } else {
            mAuthStateIV.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores taps until setUpView has supplied both a listener and a bean.
        if (onShowCircleRecommendViewClick != null && bean != null) {
            // The tapped view is matched by identity against the three clickable children to pick
            // the callback.
            if (v == mShowCircleBG) {
                onShowCircleRecommendViewClick.onShowCircleItemClick(bean);
            } else if (v == mContentView) {
                onShowCircleRecommendViewClick.onShowCircleNickClick(bean);
            } else if (v == mHeaderView) {
                onShowCircleRecommendViewClick.onShowCircleHeaderClick(bean);
            }
        }
    }

    /**
     * Receives taps on the tile, each with the bean that was passed to setUpView.
     */
    public interface OnShowCircleRecommendViewClick {
        void onShowCircleItemClick(HomeCircleRecommendBean bean);

        void onShowCircleNickClick(HomeCircleRecommendBean bean);

        void onShowCircleHeaderClick(HomeCircleRecommendBean bean);
    }
}
