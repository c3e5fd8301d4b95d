/*
 * Abstract presenter contract for a reading screen. Subclasses supply next-page loading, bookmark
 * and collection add or remove on a LocalPageInfoBean, and the title-bar entries with their tags.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.ui.connectp2v.IBaseReadACB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

import java.util.List;

public abstract class BaseReadPresenter<T extends IBaseReadACB> extends BasePresenter<T> {

    /**
     * Integer tags for the title-bar functions, with distinct values 1 to 4 so each function can
     * be told apart.
     */
    public static final int TITLE_SHARE = 1;
    public static final int TITLE_COLLECTION = 2;
    public static final int TITLE_TAG = 3;
    public static final int TITLE_CATALOGUE = 4;

    /**
     * 请求下一页数据
     */
    public abstract void loadNextPageInfo();

    /**
     * 添加书签
     *
     * @param sourceTag    书签所属
     * @param pageInfo 页面书
     */
    public abstract void addBookTag(String sourceTag, LocalPageInfoBean pageInfo);
    /**
     * The body is empty, so a subclass that stores no reading progress need not override it.
     */
    public void saveBookReadMemory(int bookId,int chapterId, int currentNumber) {

    }

    public abstract void removeBookTag(String sourceTag, LocalPageInfoBean bookMemory);

    public abstract void addCollection(String sourceTag, LocalPageInfoBean pageInfo);

    public abstract void removeCollection(String sourceTag, LocalPageInfoBean pageInfo);

    public abstract List<TitleFunctionDrawBean> getTitleViews();

    public abstract int[] getTitleTags();


}
