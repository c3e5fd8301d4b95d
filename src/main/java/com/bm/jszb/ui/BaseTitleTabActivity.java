/*
 * Title-bar page with tabs over a ViewPager and no presenter. onBindView asks the subclass for its
 * fragments and tab titles, wires the back and right-side click handlers, gives the pager an
 * adapter, and links the TabLayout to it. The helper methods below only change which tab is shown
 * and whether the right-side text and icon are visible.
 */
package com.bm.jszb.ui;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.adapter.FragmentStatePagerAdapter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

/**
 * 标题栏中间为页签、下方为ViewPager的页面：子类给出页签标题(getTypes)与对应的Fragment(getFragments)。
 * 视图由BaseTitleTabActivity$$ViewBinder绑定：子类布局须包含activity_base_title_tab中的各id。
 */
public abstract class BaseTitleTabActivity extends BaseActivity<IBaseConnectP2V, BasePresenter<IBaseConnectP2V>> {

    ImageView mBackView;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mRightText;
    protected ImageView mRightIcon;
    protected Fragment[] mFragments;

    /**
     * 各页签的Fragment，顺序与getTypes一致
     */
    protected abstract Fragment[] getFragments();

    /**
     * 各页签的标题
     */
    protected abstract String[] getTypes();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_title_tab;
    }

    @Override
    public BasePresenter<IBaseConnectP2V> getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        // The activity itself serves as the view side for the base class.
        return this;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        // Subclasses set up their title bar in getFragments(); the listeners below come after it.
        mFragments = getFragments();
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        View.OnClickListener rightClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text and icon share this listener, and both pass the text view to
                // onRightViewClick.
                onRightViewClick(mRightText);
            }
        };
        mRightText.setOnClickListener(rightClick);
        mRightIcon.setOnClickListener(rightClick);
        // A limit equal to the fragment count keeps every tab's page in memory instead of
        // recreating it after it is swiped away.
        mViewPager.setOffscreenPageLimit(mFragments.length);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, getTypes()));
        // Tabs are created from the adapter's pages, so the tab order follows mFragments.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 切换到第index个页签，越界时不切换
     */
    protected void showByIndex(int index) {
        if (mFragments != null && index >= 0 && index < mFragments.length) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * 显示或隐藏标题栏右侧（文字与图标）
     */
    protected void showOrHideRightIcon(boolean isShow) {
        // Shows each part only if it has content. With isShow true, empty text and an icon set,
        // the text stays GONE and the icon becomes VISIBLE.
        mRightText.setVisibility(isShow && mRightText.length() > 0 ? View.VISIBLE : View.GONE);
        mRightIcon.setVisibility(isShow && mRightIcon.getDrawable() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题栏右侧显示文字
     */
    protected void setRightText(String text, boolean isShow) {
        mRightText.setText(text);
        mRightText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 标题栏右侧显示图标
     */
    protected void setImageForRightIcon(@DrawableRes int resId) {
        mRightIcon.setImageResource(resId);
        mRightIcon.setVisibility(View.VISIBLE);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }
}
