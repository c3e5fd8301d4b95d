/*
 * Shows a group's avatar, its name and a QR code built from its ID, all read from the launching
 * Intent's extras under the three key constants. The screen has no presenter and no connector, so
 * both getters return null. The QR payload is a one-entry JSON object holding the group ID. It is
 * drawn as a square bitmap 250 dp wide, converted to pixels.
 */
package com.bm.jszb.ui.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.R;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.jszb.utils.zxing.QREncodingUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.DensityUtils;

import java.util.HashMap;

public class GroupQRCodeActivity extends BaseActivity {
    public static final String GROUP_ID = "GROUP_ID";
    public static final String GROUP_NAME = "GROUP_NAME";
    public static final String GROUP_PIC = "GROUP_PIC";
    @BindView(R.id.iv_group_pic)
    ImageView mGroupPicIV;
    @BindView(R.id.iv_code)
    ImageView mCodeIV;
    @BindView(R.id.tv_group_name)
    TextView mGroupNameTV;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_qr_code;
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
        Intent intent = getIntent();
        String groupId = intent.getStringExtra(GROUP_ID);
        String name = intent.getStringExtra(GROUP_NAME);
        String pic = intent.getStringExtra(GROUP_PIC);
        GlideUtils.loadCircle(GroupQRCodeActivity.this, mGroupPicIV, pic);

        // Capacity 1 because the map only ever holds the groupId entry.
        HashMap<String, String> content = new HashMap<>(1);
        content.put("groupId", groupId);
        // dip2px turns 250 dp into device pixels, e.g. about 750 px at density 3, so the code
        // keeps the same physical size on any screen; the same value is used for width and height.
        int with = DensityUtils.dip2px(GroupQRCodeActivity.this, 250);
        mCodeIV.setImageBitmap(QREncodingUtils.createQRCode(JSON.toJSONString(content), with, with, null));
        mGroupNameTV.setText(name);
    }
}
