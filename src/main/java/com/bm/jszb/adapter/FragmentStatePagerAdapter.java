/*
 * Feeds a fixed array of fragments to a ViewPager, with optional tab titles matched to pages by
 * index.
 */
package com.bm.jszb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 以固定的Fragment数组（可带标题）作为ViewPager的页面
 */
public class FragmentStatePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private final Fragment[] mFragments;
    private final CharSequence[] mTitles;

    public FragmentStatePagerAdapter(FragmentManager fm, Fragment[] fragments) {
        // No titles are given, so every getPageTitle call returns null.
        this(fm, fragments, null);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, Fragment[] fragments, CharSequence[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager instead of a crash.
        return mFragments == null ? 0 : mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than pages: with three fragments and two titles, page 2 gets
        // null.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
