/*
 * Shows a grid of chosen images, which stays empty until setUpView gives it an adapter built on
 * the host activity. The host must pass its onActivityResult calls on to this view, so that camera
 * or gallery results reach that adapter.
 */
package com.bm.jszb.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.bm.jszb.adapter.ChoiceImgAdapter;

/**
 * 选择图片的网格：setUpView后显示已选图片与添加按钮，拍照/选图结果经onActivityResult交给适配器
 */
public class ChoiceImgGridView extends AutoFullGridView {
    private ChoiceImgAdapter mAdapter;

    public ChoiceImgGridView(Context context) {
        super(context);
    }

    public ChoiceImgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChoiceImgGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpView(Activity activity) {
        // Each call builds a new adapter, and the grid then shows only the new adapter's contents.
        mAdapter = new ChoiceImgAdapter(activity, false);
        setAdapter(mAdapter);
    }

    public ChoiceImgAdapter getmAdapter() {
        return mAdapter;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before setUpView are dropped, because there is no adapter yet to
        // take them.
        if (mAdapter != null) {
            mAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
