/*
 * Shows online and offline competition lists as two fragment pages in a ViewPager linked to a
 * TabLayout. onCreate must call initView before setData, because setData fills the lists initView
 * creates and uses the views it finds. The two header buttons only show toasts.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.MyPagerAdapter;
import com.bm.jszb.ui.view.fragment.sport.OffLineCompetitionFragment;
import com.bm.jszb.ui.view.fragment.sport.OnLineCompetitionFragment;

import java.util.ArrayList;
import java.util.List;

public class SportActivity extends AppCompatActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<Fragment> list;
    private List<String> stringList;
    private MyPagerAdapter adapter;
    private TextView backTv, getSportTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        initView();
        setData();
    }

    /**
     * The fragment list and the title list must line up by index: page 0 is the online fragment
     * with title "线上", and page 1 is the offline one. setupWithViewPager runs after setAdapter so
     * that the tabs take their titles from the adapter.
     */
    private void setData() {
        list.add(new OnLineCompetitionFragment());
        list.add(new OffLineCompetitionFragment());
        stringList.add("线上");
        stringList.add("线下");
        adapter = new MyPagerAdapter(getSupportFragmentManager(), list, stringList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void initView() {
        backTv = (TextView) findViewById(R.id.backTv);
        getSportTv = (TextView) findViewById(R.id.getSportTv);
        backTv.setOnClickListener(SportActivity.this);
        getSportTv.setOnClickListener(SportActivity.this);
        // The lists start empty here and are filled only by setData.
        list = new ArrayList<>();
        stringList = new ArrayList<>();
        mTabLayout = (TabLayout) findViewById(R.id.mTablayout);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
    }


    /**
     * Both buttons only show a toast; backTv does not close the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backTv:
                Toast.makeText(this, "退出当前页面", Toast.LENGTH_SHORT).show();
                break;
            case R.id.getSportTv:
                Toast.makeText(this, "发起赛事", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
