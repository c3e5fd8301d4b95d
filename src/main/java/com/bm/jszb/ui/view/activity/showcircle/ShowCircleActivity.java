/*
 * Shows two ShowCircleFragment pages, "广场" (FROM 1) and "关注" (FROM 2), in a ViewPager tied to a
 * TabLayout, with back and search buttons. onBindView calls initView first, which finds the views
 * and creates the lists, and then setData fills them and attaches the adapter. Reversing that
 * order would add to lists that are still null.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.MyPagerAdapter;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.fragment.showcircle.ShowCircleFragment;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import java.util.ArrayList;
import java.util.List;

public class ShowCircleActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MyPagerAdapter adapter;
    /**
     * list and stringList are filled in the same order, so index i pairs a fragment with its tab
     * title.
     */
    private List<Fragment> list;//装fragment
    private List<String> stringList;//装标题
    private ImageView searchImg;
    private TextView backTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showcircle;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        initView();
        setData();
    }

    private void setData() {
        list.add(createShowCircleFragment(1));
        list.add(createShowCircleFragment(2));
        stringList.add("广场");
        stringList.add("关注");
        adapter = new MyPagerAdapter(getSupportFragmentManager(),list,stringList);
        mViewPager.setAdapter(adapter);
        // This is called after setAdapter so the tabs are built from the adapter that has just
        // been set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private Fragment createShowCircleFragment(int from) {
        ShowCircleFragment fragment = new ShowCircleFragment();
        Bundle bundle = new Bundle();
        // The FROM argument tells each fragment which feed it shows: 1 for the square, 2 for
        // follows.
        bundle.putInt(ShowCircleFragment.FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        backTv = (TextView) findViewById(R.id.backTv);
        searchImg = (ImageView) findViewById(R.id.searchImg);
        backTv.setOnClickListener(this);
        searchImg.setOnClickListener(this);
        // 设置tablayout;
        list = new ArrayList<>();
        stringList = new ArrayList<>();
        mTabLayout = (TabLayout) this.findViewById(R.id
                .mTablayout);
        mViewPager = (ViewPager) this.findViewById(R.id.mViewPager);
    }


    @Override
    public void onClick(View v) {
        switch ((v.getId())){
            case R.id.backTv:
                // A toast appears before finish closes the screen.
                Toast.makeText(this,"退出当前页面",Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.searchImg:
                startActivity(new Intent(this,ShowCircleSearchNewActivity.class));
                break;
        }
    }
}
