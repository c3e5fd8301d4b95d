/*
 * Abstract base for reader screens that pairs a title bar of function icons with a page-turning
 * widget. initIntent stores the book id, and onBindView then fills the title bar from the
 * presenter and builds a PageWidget for that book, opened at the chapter saved in shared
 * preferences. bookId must be set before onBindView runs, or the widget is built for book 0. As
 * the reading-state listener, the activity hides the title bar on a center tap and shows it again
 * on a flip; icon clicks go to the subclass's onTitleViewClick.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.read.listener.OnReadStateChangeListener;
import com.bm.jszb.read.widget.BaseReadView;
import com.bm.jszb.read.widget.PageWidget;
import com.bm.jszb.ui.connectp2v.IBaseReadACB;
import com.bm.jszb.ui.presenter.BaseReadPresenter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.widgets.TitleFunctionBaseLinear;
import com.bm.jszb.widgets.TitleFunctionImgLinear;

public abstract class BaseReadActivity<P2V extends IBaseReadACB, Presenter extends BaseReadPresenter<P2V>>
        extends BaseActivity<P2V, Presenter> implements OnReadStateChangeListener {

    /**
     * Intent extra key for the book id; when the extra is absent the id is 0.
     */
    public static final String BOOK_ID = "book_id";

    @BindView(R.id.v_title_container)
    TitleFunctionImgLinear mTitleFunctionContainerView;
    @BindView(R.id.fl_page_container)
    FrameLayout mPageContainerView;
    /**
     * Created in code rather than bound, so it stays null until initReadWidget runs.
     */
    protected BaseReadView mPageView;

    private int bookId;

    /**
     * Adapts the title bar's click callback to the abstract onTitleViewClick, so subclasses need
     * not implement the listener interface.
     */
    private TitleFunctionBaseLinear.OnViewClickListener<ImageView, TitleFunctionDrawBean> mTitleViewClickListener
            = new TitleFunctionBaseLinear.OnViewClickListener<ImageView, TitleFunctionDrawBean>() {
        @Override
        public void onViewClick(ImageView view, int id, TitleFunctionDrawBean titleFunctionDrawBean) {
            onTitleViewClick(view, id, titleFunctionDrawBean);
        }
    };

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // The presenter supplies both the icon views and their tags, so mPresenter must exist by
        // this point.
        mTitleFunctionContainerView.setUpView(mPresenter.getTitleViews(),
                mPresenter.getTitleTags(), mTitleViewClickListener);
        initReadWidget();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        bookId = intent.getIntExtra(BOOK_ID, 0);
    }

    private void initReadWidget() {
        // The activity passes itself as the OnReadStateChangeListener, which drives the title bar
        // visibility in onCenterClick and onFlip.
        mPageView = new PageWidget(this, bookId, this);
        mPageContainerView.addView(mPageView);
        // Opens the book at the reading position saved for this book id.
        int plan = SharedPreferencesUtils.getReadPlan(bookId);
        mPageView.jumpToChapter(plan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_read_book;
    }

    protected abstract void onTitleViewClick(ImageView view, int id, TitleFunctionDrawBean functionDrawBean);

    /**
     * Takes a View so it can serve as a click handler; it only leaves the screen through back().
     */
    public void onBack(View view) {
        back();
    }

    @Override
    public void onCenterClick() {
        mTitleFunctionContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onFlip() {
        mTitleFunctionContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
