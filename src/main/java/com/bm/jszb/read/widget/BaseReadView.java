/*
 * Holds the loaded chapter's pages, its cached page bitmaps and a page index into them, and moves
 * that position for jumpToChapter, nextPage and prePage. The book is fetched from the cache helper
 * on the first jumpToChapter. Until a chapter loads, mChapter stays -1 and both page methods
 * return their end status. Each successful move reports the new position through onPageShown and
 * redraws. A failed chapter load keeps the previous chapter and page and reports the failure.
 */
package com.bm.jszb.read.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bm.jszb.read.bean.BookBean;
import com.bm.jszb.read.bean.JournalCacheBean;
import com.bm.jszb.read.bean.KnobBean;
import com.bm.jszb.read.bean.LoadCacheResultBean;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.read.bean.PageBean;
import com.bm.jszb.read.enums.BookStatus;
import com.bm.jszb.read.listener.OnReadStateChangeListener;
import com.bm.jszb.read.util.CacheBookInfoHelperIml;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读视图的分页：书(BookBean)按章节(期 JournalCacheBean)分，章节的页为其各节(KnobBean)的页依次相连。
 * 前后翻页跨越章节时加载相邻章节，到头时返回NO_PRE_PAGE / NO_NEXT_PAGE；页面变化通过
 * OnReadStateChangeListener通知。页面的绘制与手势由子类完成。
 */
public abstract class BaseReadView extends View {
    protected final int mBookId;
    protected final OnReadStateChangeListener mListener;
    private final CacheBookInfoHelperIml mCacheHelper;

    private BookBean mBook;
    /**
     * -1 means no chapter is loaded yet. Otherwise it is an index into mBook.mJournal, and mPages
     * is non-empty.
     */
    private int mChapter = -1;
    private List<PageBean> mPages = new ArrayList<>();
    /**
     * Matched to mPages by index, but may be shorter or empty when the cache returns fewer images.
     */
    private List<Bitmap> mPageBitmaps = new ArrayList<>();
    private int mPageIndex;

    protected BaseReadView(Context context, int bookId, OnReadStateChangeListener listener, CacheBookInfoHelperIml cacheHelper) {
        super(context);
        mBookId = bookId;
        mListener = listener;
        mCacheHelper = cacheHelper;
    }

    /**
     * 打开第chapter个章节（从0开始）的第一页；越界时按最近的章节打开
     *
     * @return 加载结果
     */
    public BookStatus jumpToChapter(int chapter) {
        // Fetched only once. If the helper returns null, the chapter count is 0, the call fails
        // and the next call tries again.
        if (mBook == null) {
            mBook = mCacheHelper.getBookInfoByBookId(mBookId);
        }
        int count = getChapterCount();
        if (count == 0) {
            notifyFailure(BookStatus.NEXT_CHAPTER_LOAD_FAILURE);
            return BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
        }
        // Clamps into range: with 5 chapters, 9 opens chapter 4 and -2 opens chapter 0.
        int target = Math.max(0, Math.min(chapter, count - 1));
        if (!loadChapter(target)) {
            notifyFailure(BookStatus.NEXT_CHAPTER_LOAD_FAILURE);
            return BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
        }
        mPageIndex = 0;
        onPageShown(true);
        return BookStatus.LOAD_SUCCESS;
    }

    /**
     * 下一页；章节末页时进入下一章节第一页
     */
    public BookStatus nextPage() {
        if (mChapter < 0) {
            return BookStatus.NO_NEXT_PAGE;
        }
        // Within the chapter only the index moves, and onChapterChanged is not sent.
        if (mPageIndex < mPages.size() - 1) {
            mPageIndex++;
            onPageShown(false);
            return BookStatus.LOAD_SUCCESS;
        }
        if (mChapter + 1 >= getChapterCount()) {
            return BookStatus.NO_NEXT_PAGE;
        }
        if (!loadChapter(mChapter + 1)) {
            notifyFailure(BookStatus.NEXT_CHAPTER_LOAD_FAILURE);
            return BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
        }
        mPageIndex = 0;
        onPageShown(true);
        return BookStatus.LOAD_SUCCESS;
    }

    /**
     * 上一页；章节首页时进入上一章节的末页
     */
    public BookStatus prePage() {
        if (mChapter < 0) {
            return BookStatus.NO_PRE_PAGE;
        }
        if (mPageIndex > 0) {
            mPageIndex--;
            onPageShown(false);
            return BookStatus.LOAD_SUCCESS;
        }
        if (mChapter == 0) {
            return BookStatus.NO_PRE_PAGE;
        }
        if (!loadChapter(mChapter - 1)) {
            notifyFailure(BookStatus.PRE_CHAPTER_LOAD_FAILURE);
            return BookStatus.PRE_CHAPTER_LOAD_FAILURE;
        }
        // Enters the previous chapter at its last page so reading backwards stays continuous.
        mPageIndex = mPages.size() - 1;
        onPageShown(true);
        return BookStatus.LOAD_SUCCESS;
    }

    public int getCurrentChapter() {
        return mChapter;
    }

    public int getCurrentPageIndex() {
        return mPageIndex;
    }

    /**
     * 当前页，未加载时为null
     */
    protected PageBean getCurrentPage() {
        return mChapter < 0 || mPages.isEmpty() ? null : mPages.get(mPageIndex);
    }

    /**
     * 当前页的图片，没有缓存图片时为null
     */
    protected Bitmap getCurrentPageBitmap() {
        return mPageIndex < mPageBitmaps.size() ? mPageBitmaps.get(mPageIndex) : null;
    }

    private int getChapterCount() {
        return mBook == null || mBook.mJournal == null ? 0 : mBook.mJournal.size();
    }

    /**
     * 章节的页为其各节的页依次相连；没有页的章节算加载失败
     */
    private boolean loadChapter(int chapter) {
        // Callers check the index against getChapterCount first, so this get stays in range.
        JournalCacheBean journal = mBook.mJournal.get(chapter);
        List<PageBean> pages = new ArrayList<>();
        if (journal != null && journal.mKnob != null) {
            for (KnobBean knob : journal.mKnob) {
                if (knob != null && knob.pageList != null) {
                    pages.addAll(knob.pageList);
                }
            }
        }
        if (pages.isEmpty()) {
            return false;
        }
        List<Bitmap> bitmaps = new ArrayList<>();
        LoadCacheResultBean cache = mCacheHelper.loadNextCacheInfo(mBookId, journal.id, 0, pages.size());
        if (cache != null && cache.mBitmaps != null) {
            bitmaps.addAll(cache.mBitmaps);
        }
        // State is assigned only after pages were found, so a failed load leaves the current
        // chapter and pages intact.
        mChapter = chapter;
        mPages = pages;
        mPageBitmaps = bitmaps;
        return true;
    }

    private void onPageShown(boolean chapterChanged) {
        // pageNumber is the 0-based index within the chapter, not within the book. A null chapter
        // or page entry gives ids of 0.
        LocalPageInfoBean info = LocalPageInfoBean.createEmptyPageInfoBean();
        PageBean page = mPages.get(mPageIndex);
        JournalCacheBean journal = mBook.mJournal.get(mChapter);
        info.bookId = mBookId;
        info.journalId = journal == null ? 0 : journal.id;
        info.pageId = page == null ? 0 : page.id;
        info.knobId = page == null ? 0 : page.sectionId;
        info.pageNumber = mPageIndex;
        if (mListener != null) {
            // onChapterChanged comes before onPageChanged, and only when a new chapter was
            // entered.
            if (chapterChanged) {
                mListener.onChapterChanged(info);
            }
            mListener.onPageChanged(info);
        }
        invalidate();
    }

    private void notifyFailure(BookStatus status) {
        if (mListener != null) {
            // Passes the status's ordinal as an int, so listeners compare it against BookStatus
            // ordinals.
            mListener.onLoadChapterFailure(status.ordinal());
        }
    }
}
