/*
 * Builds a PageWidget over a two-chapter book served by an in-memory helper, then moves through it
 * with jumpToChapter, nextPage, prePage and taps. Every listener callback is appended to events,
 * so each test compares the whole sequence of chapter, page, flip, centre and failure reports.
 * Paging must cross knob and chapter borders in both directions and stop at either end of the
 * book. A book that cannot be loaded must report a failure.
 */
package com.bm.jszb.read.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.bm.jszb.read.bean.BookBean;
import com.bm.jszb.read.bean.JournalCacheBean;
import com.bm.jszb.read.bean.KnobBean;
import com.bm.jszb.read.bean.LoadCacheResultBean;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.read.bean.PageBean;
import com.bm.jszb.read.enums.BookStatus;
import com.bm.jszb.read.listener.OnReadStateChangeListener;
import com.bm.jszb.read.util.CacheBookInfoHelper;
import com.bm.jszb.read.util.CacheBookInfoHelperIml;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Paging of the magazine reader across pages, knobs and chapters. */
@RunWith(RobolectricTestRunner.class)
public class PageWidgetTest {

    /**
     * Shared by all the callbacks, in call order; the tap test clears it after its first jump so
     * that only tap events remain.
     */
    private final List<String> events = new ArrayList<>();

    private final OnReadStateChangeListener listener = new OnReadStateChangeListener() {
        @Override
        public void onFlip() {
            events.add("flip");
        }

        @Override
        public void onChapterChanged(LocalPageInfoBean bean) {
            events.add("chapter:" + bean.journalId);
        }

        @Override
        public void onLoadChapterFailure(int state) {
            // The int state is turned back into its BookStatus name through the enum's ordinal, so
            // it must be a valid ordinal.
            events.add("failure:" + BookStatus.values()[state]);
        }

        @Override
        public void onPageChanged(LocalPageInfoBean bean) {
            events.add("page:" + bean.pageId);
        }

        @Override
        public void onCenterClick() {
            events.add("center");
        }
    };

    private static PageBean page(int id) {
        PageBean page = new PageBean();
        page.id = id;
        page.context = "page " + id;
        return page;
    }

    private static JournalCacheBean chapter(int id, List<KnobBean> knobs) {
        JournalCacheBean journal = new JournalCacheBean();
        journal.id = id;
        journal.mKnob = knobs;
        return journal;
    }

    private static KnobBean knob(PageBean... pages) {
        KnobBean knob = new KnobBean();
        knob.pageList = Arrays.asList(pages);
        return knob;
    }

    /** chapter 10: pages 1, 2 (first knob) and 3 (second knob); chapter 20: page 4 */
    private PageWidget twoChapterBook() {
        final BookBean book = new BookBean();
        book.mJournal = Arrays.asList(
                chapter(10, Arrays.asList(knob(page(1), page(2)), knob(page(3)))),
                chapter(20, Arrays.asList(knob(page(4)))));
        // Returns the same book for any id; loadNextCacheInfo returns null, so no further cache is
        // supplied.
        CacheBookInfoHelperIml helper = new CacheBookInfoHelperIml() {
            @Override
            public void onBookInfoResultSuccess(BookBean oldBook, BookBean newBook) {
            }

            @Override
            public BookBean getBookInfoByBookId(int bookId) {
                return book;
            }

            @Override
            public LoadCacheResultBean loadNextCacheInfo(int bookId, int journalId, int knobId, int pageSize) {
                return null;
            }
        };
        // 7 is the book id, which this helper ignores.
        PageWidget widget = new PageWidget(RuntimeEnvironment.getApplication(), 7, listener, helper);
        // A 300 by 600 layout gives the taps a width to split: x 290 is at the right edge, 150 in
        // the middle and 10 at the left.
        widget.layout(0, 0, 300, 600);
        return widget;
    }

    /**
     * A down and an up at the same point, 10 ms apart and halfway down the 600-pixel height, make
     * one tap rather than a drag.
     */
    private static void tap(PageWidget widget, float x) {
        widget.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300, 0));
        widget.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 300, 0));
    }

    @Test
    public void pagesRunThroughKnobsAndIntoTheNextChapterAndBack() {
        PageWidget widget = twoChapterBook();
        // Jumping to chapter index 0 reports chapter 10 and its first page.
        assertEquals(BookStatus.LOAD_SUCCESS, widget.jumpToChapter(0));
        assertEquals(BookStatus.LOAD_SUCCESS, widget.nextPage());
        assertEquals(BookStatus.LOAD_SUCCESS, widget.nextPage());
        assertEquals(BookStatus.LOAD_SUCCESS, widget.nextPage());
        // The third nextPage crossed from page 3 of chapter 10 into chapter 20, which has index 1.
        assertEquals(1, widget.getCurrentChapter());
        // Page 4 is the last page of the book.
        assertEquals(BookStatus.NO_NEXT_PAGE, widget.nextPage());
        // back from the first page of chapter 20 lands on the last page of chapter 10
        assertEquals(BookStatus.LOAD_SUCCESS, widget.prePage());
        assertEquals(0, widget.getCurrentChapter());
        // Index 2 in chapter 10 is page 3, its last page, which sits in the second knob.
        assertEquals(2, widget.getCurrentPageIndex());
        // A chapter is reported only when it changes, just before its page; nextPage and prePage
        // add no flip entries, unlike taps.
        assertEquals("[chapter:10, page:1, page:2, page:3, chapter:20, page:4, chapter:10, page:3]",
                events.toString());
    }

    @Test
    public void tapsFlipOrReportTheCentre() {
        PageWidget widget = twoChapterBook();
        widget.jumpToChapter(1);
        events.clear();
        // Starting on page 4 of chapter 20, the right-edge tap finds no next page and adds
        // nothing, and the middle tap reports the centre.
        tap(widget, 290);
        tap(widget, 150);
        // Each left tap moves back one page and reports a flip after the page change; the first
        // left tap goes back into chapter 10 at page 3.
        tap(widget, 10);
        tap(widget, 10);
        tap(widget, 10);
        tap(widget, 10);
        // the last left tap is on the first page of the book: no page change, no flip
        assertEquals("[center, chapter:10, page:3, flip, page:2, flip, page:1, flip]", events.toString());
        // The widget is left on page 1 of chapter 10, the first page of the book.
        assertEquals(BookStatus.NO_PRE_PAGE, widget.prePage());
    }

    @Test
    public void aBookThatCannotBeLoadedReportsAFailure() {
        // With a plain CacheBookInfoHelper no book is loaded here, so the jump reports
        // NEXT_CHAPTER_LOAD_FAILURE both as its return value and through the listener.
        PageWidget widget = new PageWidget(RuntimeEnvironment.getApplication(), 7, listener, new CacheBookInfoHelper());
        assertEquals(BookStatus.NEXT_CHAPTER_LOAD_FAILURE, widget.jumpToChapter(0));
        // With no chapter loaded there is no next page either, and this call adds no further
        // event.
        assertEquals(BookStatus.NO_NEXT_PAGE, widget.nextPage());
        assertEquals("[failure:NEXT_CHAPTER_LOAD_FAILURE]", events.toString());
    }
}
