/*
 * A FrameLayout overlay that stands in for a bound content view when a load gives nothing to show.
 * It holds an empty-content panel and a no-network panel with a refresh button, plus an optional
 * extra button, and switches between itself and the bound view as results come in. bindOtherView
 * has to run before loadByNet or serviceConnectError, because both change the bound view's
 * visibility. Button taps go to the listener stored by setUpView.
 */
package com.bm.jszb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.listeners.NetEnvironmentCheckListener;
import com.bm.jszb.utils.CommonUtils;

public class NetUnConnectEmptyRefreshView extends FrameLayout {
    private TextView mRefreshView, mEmptyContentTV;
    /**
     * Package-visible, unlike the other child views.
     */
    TextView mExtView;
    private LinearLayout mNoNetView, mEmptyView;
    private ImageView mEmptyIV;
    private OnNetUnConnectEmptyRefreshView onNetUnConnectEmptyRefreshView;
    private View mBindView;

    public NetUnConnectEmptyRefreshView(Context context) {
        super(context);
    }

    public NetUnConnectEmptyRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The constructor used for XML inflation; it builds the panels and reads the attributes.
     */
    public NetUnConnectEmptyRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflated detached and added later with addView, so both panels are hidden before the
        // tree joins this layout.
        View mRootView = LayoutInflater.from(context).inflate(R.layout.widget_un_connect_view, this, false);

        mRefreshView = (TextView) mRootView.findViewById(R.id.tv_refresh);
        mNoNetView = (LinearLayout) mRootView.findViewById(R.id.ll_no_net);
        mEmptyView = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        mExtView = (TextView) mRootView.findViewById(R.id.tv_ext_function);
        mEmptyContentTV = (TextView) mRootView.findViewById(R.id.tv_empty_content);
        mEmptyIV = (ImageView) mRootView.findViewById(R.id.ic_empty_image);

        // A refresh tap hands back the bound view, so the listener knows which content to reload.
        mRefreshView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNetUnConnectEmptyRefreshView != null) {
                    onNetUnConnectEmptyRefreshView.onRefreshViewClick(mBindView);
                }
            }
        });

        mExtView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNetUnConnectEmptyRefreshView != null) {
                    onNetUnConnectEmptyRefreshView.onExtFunctionViewClick(mExtView);
                }
            }
        });

        // The overlay starts with both panels hidden and is itself set to GONE by the lines that
        // follow.
        hideEmptyView();
        hideNoNetView();

        addView(mRootView);
        setVisibility(GONE);

        // Indices into R.styleable.NetUnConnectEmptyRefreshView: 0 show the extra button (default
        // false), 1 its text, 2 empty image, 3 empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetUnConnectEmptyRefreshView);
        String emptyContent = a.getString(3);
        Drawable emptyDraw = a.getDrawable(2);

        String extContent = a.getString(1);
        boolean isShowExtView = a.getBoolean(0, false);
        a.recycle();

        if (isShowExtView) {
            mExtView.setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(extContent)) {
                mExtView.setText(extContent);
            }
        } else {
            mExtView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(emptyContent)) {
            mEmptyContentTV.setText(emptyContent);
        }

        if (emptyDraw != null) {
            mEmptyIV.setImageDrawable(emptyDraw);
        }
    }

    /**
     * Success with content shows the bound view and hides this overlay; success without content
     * hides the bound view and shows the empty panel; failure hides the bound view, shows the
     * overlay, then checks connectivity.
     */
    public void loadByNet(boolean isSuccess, boolean contentIsEmpty) {
        if (isSuccess) {
            hideNoNetView();
            if (contentIsEmpty) {
                mBindView.setVisibility(GONE);
                setVisibility(VISIBLE);
                showEmptyView();
            } else {
                mBindView.setVisibility(VISIBLE);
                setVisibility(GONE);
                hideEmptyView();
            }
        } else {
            mBindView.setVisibility(GONE);
            setVisibility(VISIBLE);
            // Only onNoNetwork shows the no-network panel; the other three callbacks do nothing,
            // so with a connection present the overlay is visible but this call turns on no panel.
            CommonUtils.checkNetEnvironment(getContext(), new NetEnvironmentCheckListener() {

                @Override
                public void onWifi() {

                }

                @Override
                public void onOperatorChoice() {

                }

                @Override
                public void onNoNetwork() {
                    showNoNetView();
                }

                @Override
                public void onOperator() {

                }
            }, false);
        }
    }

    public void setUpView(OnNetUnConnectEmptyRefreshView onNetUnConnectEmptyRefreshView) {
        this.onNetUnConnectEmptyRefreshView = onNetUnConnectEmptyRefreshView;
    }

    /**
     * Shows the no-network panel whatever the connectivity, and hides the empty panel first so the
     * two are never shown together.
     */
    public void serviceConnectError() {
        setVisibility(VISIBLE);
        mBindView.setVisibility(GONE);
        hideEmptyView();
        showNoNetView();
    }

    /**
     * True whenever the overlay itself is VISIBLE, whichever panel it shows.
     */
    public boolean isShowToUser() {
        return getVisibility() == VISIBLE;
    }

    private void showNoNetView() {
        mNoNetView.setVisibility(VISIBLE);
    }

    public interface OnNetUnConnectEmptyRefreshView {
        void onRefreshViewClick(View bindView);

        void onExtFunctionViewClick(TextView extView);
    }

    private void hideNoNetView() {
        mNoNetView.setVisibility(GONE);
    }

    private void showEmptyView() {
        mEmptyView.setVisibility(VISIBLE);
    }

    private void hideEmptyView() {
        mEmptyView.setVisibility(GONE);
    }

    public void setShowExtView(boolean isShowExtView) {
        if (isShowExtView) {
            mExtView.setVisibility(VISIBLE);
        } else {
            mExtView.setVisibility(GONE);
        }
    }

    /**
     * Null or empty text is ignored and the current label stays.
     */
    public void setShowExtContent(String extContent) {
        if (!TextUtils.isEmpty(extContent)) {
            mExtView.setText(extContent);
        }
    }

    /**
     * Null or empty text keeps the current empty message.
     */
    public void setEmptyContent(String emptyContent) {
        if (!TextUtils.isEmpty(emptyContent)) {
            mEmptyContentTV.setText(emptyContent);
        }
    }

    /**
     * A null drawable keeps the current empty image.
     */
    public void setEmptyDraw(Drawable emptyDraw) {
        if (emptyDraw != null) {
            mEmptyIV.setImageDrawable(emptyDraw);
        }
    }

    /**
     * Binding hides the bound view and shows the overlay at once, so the content stays hidden
     * until the first loadByNet call.
     */
    public void bindOtherView(View view) {
        this.mBindView = view;

        mBindView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }
}
