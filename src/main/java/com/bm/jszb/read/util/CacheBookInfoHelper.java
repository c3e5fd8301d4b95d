/*
 * Implements the cache helper with a callback that does nothing and two lookups that return null,
 * so callers must handle null books and results.
 */
package com.bm.jszb.read.util;

import com.bm.jszb.read.bean.BookBean;
import com.bm.jszb.read.bean.LoadCacheResultBean;

public class CacheBookInfoHelper implements CacheBookInfoHelperIml {
    @Override
    public void onBookInfoResultSuccess(BookBean oldBook, BookBean newBook) {

    }

    @Override
    public BookBean getBookInfoByBookId(int bookId) {
        return null;
    }

    @Override
    public LoadCacheResultBean loadNextCacheInfo(int bookId, int journalId, int knobId, int pageSize) {
        return null;
    }
}
