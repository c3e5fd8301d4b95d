/*
 * Reading presenter for electronic magazines. Every page, bookmark and collection method does
 * nothing. The title bar has a catalogue button followed by a share button, and getTitleViews and
 * getTitleTags list them in the same order: index 0 is the catalogue and index 1 is share. A
 * change to one list needs the same change in the other.
 */
package com.bm.jszb.ui.presenter;

import android.support.v4.content.ContextCompat;

import com.bm.jszb.R;
import com.bm.jszb.bean.TitleFunctionDrawBean;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.bm.jszb.ui.connectp2v.IReadACB;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子杂志阅读的逻辑封装：标题栏目录与分享
 */
public class MagazineReadPresenter extends BaseReadPresenter<IReadACB> {

    @Override
    public void loadNextPageInfo() {
        // 页面内容由阅读控件按书籍id自行加载
    }

    @Override
    public void addBookTag(String sourceTag, LocalPageInfoBean pageInfo) {
        // 杂志没有书签接口
    }

    @Override
    public void removeBookTag(String sourceTag, LocalPageInfoBean bookMemory) {
        // 杂志没有书签接口
    }

    @Override
    public void addCollection(String sourceTag, LocalPageInfoBean pageInfo) {
        // 杂志没有收藏接口
    }

    @Override
    public void removeCollection(String sourceTag, LocalPageInfoBean pageInfo) {
        // 杂志没有收藏接口
    }

    @Override
    public List<TitleFunctionDrawBean> getTitleViews() {
        // The order must match getTitleTags: catalogue first, share second.
        List<TitleFunctionDrawBean> list = new ArrayList<>(2);
        list.add(new TitleFunctionDrawBean(ContextCompat.getDrawable(mContext, R.mipmap.ic_paginal_number)));
        list.add(new TitleFunctionDrawBean(ContextCompat.getDrawable(mContext, R.mipmap.ic_share_black)));
        return list;
    }

    @Override
    public int[] getTitleTags() {
        return new int[]{TITLE_CATALOGUE, TITLE_SHARE};
    }
}
