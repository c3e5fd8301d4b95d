/*
 * Stores and loads a book's reading pages through the ShowDBManager singleton, with constants
 * naming the page table and its columns. Pages for one book id come back either as a SparseArray
 * or as a List, each from its own ShowDBManager query.
 */
package com.bm.jszb.easeuidemo.db;

import android.util.SparseArray;

import com.bm.jszb.read.bean.LocalPageInfoBean;

import java.util.List;

public class MagazineDao {
	static final String TABLE_NAME = "magazine_content";
	static final String PAGE_ID = "id";
	static final String USER_ID = "user_id";
	static final String LOCAL_PATH = "path";
	static final String NET_PATH = "net_path";
	static final String PAGE_NUMBER = "page_number";
	static final String COVER_STATE = "cover_state";
	static final String COLLECTION_STATE = "collection_state";
	static final String JOURNAL_ID = "journal_id";
	static final String COVER_ID = "cover_id";
	static final String BOOK_ID = "bookid";
	static final String KNOB_ID = "knob_id";
	static final String VIP_STATE = "vip_state";
	static final String IS_CACHE = "is_cache";

	/**
	 * Gives the same book id to getBookInfoById; getPageInfoListByBookId gives it to
	 * getListBookInfoById.
	 */
	public static SparseArray<LocalPageInfoBean> getPageInfoByBookId(int bookid){
		return ShowDBManager.getInstance().getBookInfoById(bookid);
	}

	/**
	 * Unlike the other methods, this is an instance method, so callers need a MagazineDao object.
	 * It uses the single-bean overload of saveReadLocalPageInfos.
	 */
	public boolean savePageInfo(LocalPageInfoBean info){
		return ShowDBManager.getInstance().saveReadLocalPageInfos(info);
	}

	public static boolean savePageInfos(List<LocalPageInfoBean> infos){
		return ShowDBManager.getInstance().saveReadLocalPageInfos(infos);
	}

	public static List<LocalPageInfoBean> getPageInfoListByBookId(int bookid){
		return ShowDBManager.getInstance().getListBookInfoById(bookid);
	}

}
