/*
 * Full-screen image viewer. startImagePagerActivity packs a list of image addresses and a start
 * index into the intent. onBindView builds a ViewPager whose adapter creates one ImageView per
 * page and loads it with Glide. A text indicator shows "n/total" and follows page changes, and
 * tapping any image closes the viewer. mUrls is the one list both the adapter and the indicator
 * read; it is set before the adapter is attached.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看图片，点击图片返回
 */
public class ImagePagerActivity extends BaseActivity {

    /**
     * Extra keys shared by the starter method and onBindView.
     */
    public static final String INTENT_IMG_URLS = "img_urls";
    public static final String INTENT_POSITION = "position";

    private List<String> mUrls;
    private TextView mIndicatorView;

    /**
     * 打开大图浏览
     *
     * @param urls      图片地址（网络地址或本地路径）
     * @param position  首先显示的图片
     * @param imageSize 点击的缩略图尺寸，可为null（图片按屏幕适配显示，不使用该尺寸）
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra needs that type; a null urls
        // list throws here.
        intent.putStringArrayListExtra(INTENT_IMG_URLS, new ArrayList<>(urls));
        intent.putExtra(INTENT_POSITION, position);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or the start fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_pager;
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
        mUrls = getIntent().getStringArrayListExtra(INTENT_IMG_URLS);
        // An intent without the list gives an empty pager and a blank indicator instead of a
        // crash.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        mIndicatorView = (TextView) findViewById(R.id.tv_indicator);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Jumps without animation; showIndicator is then called by hand because no page-change
        // callback may fire, for example when the start index is 0.
        pager.setCurrentItem(position, false);
        // Reading getCurrentItem gives the pager's clamped index, so a start index of 7 with 3
        // images shows 3/3.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Positions are shown one-based: index 0 of 4 images reads "1/4".
        mIndicatorView.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    /**
     * Each page is a plain ImageView created on demand, and the view itself serves as the page
     * key, which isViewFromObject compares by identity.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    back();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is bound to the activity, so pending loads follow its lifecycle.
            Glide.with(ImagePagerActivity.this).load(mUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps around.
            container.removeView((View) object);
        }
    }

    /**
     * 缩略图的尺寸
     */
    public static class ImageSize {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
