/*
 * Contract for book caching: report old and new book info after a download, look a book up by id,
 * and load the next cached pages.
 */
package com.bm.jszb.read.util;

import com.bm.jszb.read.bean.BookBean;
import com.bm.jszb.read.bean.LoadCacheResultBean;

public interface CacheBookInfoHelperIml {

    /**
     * 生成缓存下载结果回调
     */
    void onBookInfoResultSuccess(BookBean oldBook, BookBean newBook);

    BookBean getBookInfoByBookId(int bookId);

    /**
     * 缓存图片
     */
    LoadCacheResultBean loadNextCacheInfo(int bookId, int journalId, int knobId, int pageSize);

}
