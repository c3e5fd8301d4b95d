/*
 * Main show-circle screen built on BaseTitleTabActivity with two tabs, square and follows.
 * getFragments makes one ShowCircleFragment per entry in types, passing it as the "FROM" argument,
 * and also shows the search icon and the create button. getTypes supplies the tab titles in the
 * same order. The create button opens IssueActivity for request 100; a RESULT_OK from it makes the
 * square fragment add the new item. The back key first leaves full-screen video.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.ui.BaseTitleTabActivity;
import com.bm.jszb.ui.view.fragment.showcircle.ShowCircleFragment;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

/**TODO-秀圈的总界面*/
public class ShowCircleNewActivity extends BaseTitleTabActivity implements View.OnClickListener {

    @BindView(R.id.iv_create_show_circle)
    public ImageView ivCreateShowCircle;

    /**
     * types and titles are index-aligned: index 0 is square (1, "广场") and index 1 is follows (2,
     * "关注").
     */
    private Integer[] types = new Integer[]{1, 2};
    private String[] titles = new String[]{"广场", "关注"};

    private static final int REQUEST_TO_ISSUE_CIRCLE = 100;

    @Override
    protected Fragment[] getFragments() {

        ShowCircleFragment[] fragments = new ShowCircleFragment[types.length];

        for (int i = 0; i < types.length; i++) {
            ShowCircleFragment fragment = new ShowCircleFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("FROM",types[i]);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
        // This view setup lives in getFragments and relies on the bound views existing when the
        // base class calls it.
        showOrHideRightIcon(true);
        setImageForRightIcon(R.mipmap.icon_search);
        ivCreateShowCircle.setVisibility(View.VISIBLE);
        ivCreateShowCircle.setOnClickListener(this);
        mRightIcon.setOnClickListener(this);
        return fragments;
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        startActivity(new Intent(ShowCircleNewActivity.this,ShowCircleSearchNewActivity.class));
    }

    @Override
    protected String[] getTypes() {
        return titles;
    }

    @Override
    public ViewPager getViewPager() {
        return super.getViewPager();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the share SDK can finish any share flow started from this
        // screen's fragments.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TO_ISSUE_CIRCLE && resultCode == RESULT_OK){
            //TODO 刷新广场数据

            ((ShowCircleFragment)mFragments[0]).onItemAddByIssue();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here. If full-screen video was showing, all videos
        // are released and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //释放所有
            if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
                GSYVideoPlayer.releaseAllVideos();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_circle_new_tablayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_create_show_circle:
                Intent intent = new Intent(ShowCircleNewActivity.this,IssueActivity.class);
                startActivityForResult(intent,REQUEST_TO_ISSUE_CIRCLE);
                break;
        }
    }
}
