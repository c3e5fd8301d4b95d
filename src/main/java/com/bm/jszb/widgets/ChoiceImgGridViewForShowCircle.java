/*
 * Shows a grid of chosen images for the circle post screen, backed by
 * ChoiceImgAdapterForShowCircle. It stays empty until setUpView is called with the host activity,
 * and the host must pass on its onActivityResult calls so that captured or picked images reach
 * that adapter.
 */
package com.bm.jszb.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bm.jszb.adapter.ChoiceImgAdapterForShowCircle;

/**
 * 秀圈发布页选择图片的网格：setUpView后显示已选图片与添加按钮，拍照/选图结果经onActivityResult交给适配器
 */
public class ChoiceImgGridViewForShowCircle extends AutoFullGridView {
    private ChoiceImgAdapterForShowCircle mAdapter;

    public ChoiceImgGridViewForShowCircle(Context context) {
        super(context);
    }

    public ChoiceImgGridViewForShowCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceImgGridViewForShowCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpView(Activity activity) {
        // A second call replaces the adapter, so the grid then shows only what the new adapter
        // holds.
        mAdapter = new ChoiceImgAdapterForShowCircle(activity, false);
        setAdapter(mAdapter);
    }

    public ChoiceImgAdapterForShowCircle getmAdapter() {
        return mAdapter;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is a no-op before setUpView.
        if (mAdapter != null) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
