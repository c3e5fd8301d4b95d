/*
 * Reading screen that serves both LGC content and magazines through the IReadACB callbacks. The
 * IS_LGC intent flag picks the presenter: LGCReadPresenter when true, MagazineReadPresenter
 * otherwise. Of the reader callbacks, only page changes are acted on: the latest page is stored.
 * Chapter changes, chapter load failures and title taps are ignored.
 */
package com.bm.jszb.ui.view.activity.magazine;

import android.content.Intent;
import android.widget.ImageView;

import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.ui.connectp2v.IReadACB;
import com.bm.jszb.ui.presenter.BaseReadPresenter;
import com.bm.jszb.ui.presenter.LGCReadPresenter;
import com.bm.jszb.ui.presenter.MagazineReadPresenter;

/**
 *
 * 杂志阅读
 */

public class ReadActivity extends BaseReadActivity<IReadACB,BaseReadPresenter<IReadACB>> implements IReadACB {

    /**
     * Boolean intent extra; if it is absent the magazine reader is used.
     */
    public static final String IS_LGC = "is_lgc";

    private LocalPageInfoBean currentPageInfo;
    private boolean isLGC;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // getPresenter depends on this flag; before initIntent runs the field is still false,
        // which would select the magazine presenter.
        isLGC = intent.getBooleanExtra(IS_LGC,false);
    }

    @Override
    protected void onTitleViewClick(ImageView view, int tag, TitleFunctionDrawBean value) {

    }

    @Override
    public void onChapterChanged(LocalPageInfoBean bean) {

    }

    @Override
    public void onPageChanged(LocalPageInfoBean bean) {
        // Only the most recent page is kept; each change overwrites the last.
        currentPageInfo = bean;
    }

    @Override
    public void onLoadChapterFailure(int chapter) {

    }

    @Override
    public BaseReadPresenter<IReadACB> getPresenter() {
        return isLGC ? new LGCReadPresenter() : new MagazineReadPresenter();
    }

    @Override
    public IReadACB getIBaseConnect() {
        return this;
    }

}
