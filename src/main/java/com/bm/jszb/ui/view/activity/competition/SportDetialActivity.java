/*
 * Competition detail screen: a title bar, rule and join controls, and two tabs that each hold a
 * video-list fragment. onCreate finds the views and creates the lists in initView, then setData
 * fills them and attaches the adapter and tabs, so that order is required. One click listener
 * serves every control.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.adapter.showcircle.MyPagerAdapter;
import com.bm.jszb.ui.view.fragment.OnLineVideoListFragment;

import java.util.ArrayList;
import java.util.List;

public class SportDetialActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView biati;
    private TextView sportRule;
    private ImageView imageView;
    private Button jionButton;
    private TabLayout mTablayout;
    private ViewPager mViewPager;
    private List<Fragment> list;
    private List<String> stringList;
    private MyPagerAdapter adapter;
    private TextView backTv;
    private ImageView shareImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportdital);
        initView();
        setData();

    }

    /**
     * Tab 0, "最新", gets from value 1 and tab 1, "最热", gets 0, so titles and fragments must stay in
     * matching positions.
     */
    private void setData() {
        list.add(createVideoListFragment(1));
        list.add(createVideoListFragment(0));
        stringList.add("最新");
        stringList.add("最热");
        adapter = new MyPagerAdapter(getSupportFragmentManager(), list, stringList);
        mViewPager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewPager);

    }

    // 0 lists the videos by heat, 1 by time.
    private Fragment createVideoListFragment(int from) {
        // The list type goes in through the arguments Bundle under OnLineVideoListFragment.FROM,
        // which the fragment reads.
        OnLineVideoListFragment fragment = new OnLineVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(OnLineVideoListFragment.FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        biati = (TextView) findViewById(R.id.tv_center);
        backTv = (TextView) findViewById(R.id.tv_left);
        sportRule = (TextView) findViewById(R.id.sportRule);
        imageView = (ImageView) findViewById(R.id.sportImg);
        jionButton = (Button) findViewById(R.id.jionBtn);
        mTablayout = (TabLayout) findViewById(R.id.mTablayout);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);

        // sportImg gets the shared listener too, but onClick has no case for it, so taps on it
        // reach the default branch and do nothing.
        backTv.setOnClickListener(SportDetialActivity.this);
        sportRule.setOnClickListener(SportDetialActivity.this);
        imageView.setOnClickListener(SportDetialActivity.this);
        jionButton.setOnClickListener(SportDetialActivity.this);
        biati.setText("赛事详情");

        list = new ArrayList<>();
        stringList = new ArrayList<>();
    }

    /**
     * tv_left closes the screen, sportRule opens the rules page, and jionBtn only shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.sportRule:
                Intent intent = new Intent(SportDetialActivity.this, SportRuleActivity.class);
                startActivity(intent);
                break;
            case R.id.jionBtn:
                Toast.makeText(SportDetialActivity.this, "这是报名按钮", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
