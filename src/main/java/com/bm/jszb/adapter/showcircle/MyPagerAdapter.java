/*
 * Feeds a list of fragments to a ViewPager, with tab titles from a parallel list;
 * FragmentPagerAdapter keeps each created fragment in the FragmentManager.
 */
package com.bm.jszb.adapter.showcircle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以Fragment列表为页、字符串列表为页签标题的ViewPager适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments; the missing ones read as null.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
