/*
 * Shows one ID card picture whose path comes in the PATH intent extra, loading it with Glide into
 * the bound image view.
 */
package com.bm.jszb.ui.view.activity.competition;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;

/**
 * 查看身份证照片
 */

public class ShowIdCardPicActivity extends BaseActivity {
    public static final String PATH = "path";
    @BindView(R.id.iv_pic)
    ImageView mIvIdCardPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_id_card_pic;
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(PATH);
        // A null or empty path loads nothing and leaves the image view as the layout set it.
        // Otherwise the same placeholder is shown while the image loads and again if the load
        // fails.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).error(R.drawable.ic_normal_placeholder).placeholder(R.drawable.ic_normal_placeholder).into(mIvIdCardPic);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public IBaseConnectP2V getIBaseConnect() {
        return null;
    }
}
