/*
 * Shows the logged-in user's name, area and avatar from the stored user info, and draws a QR code
 * that encodes the user id. Drawing waits 100 ms after binding so the code image view can report a
 * width, which sets both sides of the square code. With no avatar URL, a placeholder avatar is set
 * and a plain code is drawn. Otherwise Glide loads the avatar as a rounded bitmap, and the code is
 * drawn in its callbacks, with the avatar passed to the encoder on success.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.R;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideRoundTransform;
import com.bm.jszb.utils.zxing.QREncodingUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.HashMap;

public class MineQRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_header)
    ImageView mHeaderIV;
    @BindView(R.id.iv_code)
    ImageView mCodeIV;

    @BindView(R.id.tv_name)
    TextView mNameTV;
    @BindView(R.id.tv_area)
    TextView mAreaTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    /**
     * No presenter or connection is used; this screen only reads stored data.
     */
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
        final UserBean bean = SharedPreferencesUtils.getUserInfo();
        mNameTV.setText(bean.getNickName());
        mAreaTV.setText(bean.getArea());

        // Captured as a string for the payload map; an id of 42 yields the payload
        // {"show_id":"42"}.
        final String userId = String.valueOf(bean.getId());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(bean.getHeadImg())) {
                    mHeaderIV.setImageResource(R.mipmap.ic_header_station);

                    HashMap<String, String> content = new HashMap<>();
                    content.put("show_id", userId);
                    // getWidth returns 0 until the view has been laid out, so the delay above
                    // decides whether the code gets a real size; the same value is used for both
                    // width and height.
                    int with = mCodeIV.getWidth();
                    Bitmap mBitmap = QREncodingUtils.createQRCode(JSON.toJSONString(content), with, with, null);
                    mCodeIV.setImageBitmap(mBitmap);
                } else {
                    //头像使用glide加载,调用asBitmap后glide就不会给我们设置bitmap了，只有resource回调了
                    //所以如果要想继续使用glide，就要自己使用显示到控件上。
                    Glide.with(MineQRCodeActivity.this).load(bean.getHeadImg()).asBitmap()
                            .transform(new GlideRoundTransform(MineQRCodeActivity.this, 4))
                            .into(new SimpleTarget<Bitmap>() {
                                // 图片加载成功会回调
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    mHeaderIV.setImageBitmap(bitmap);

                                    int with = mCodeIV.getWidth();
                                    HashMap<String, String> content = new HashMap<>();
                                    content.put("show_id", userId);
                                    // The avatar bitmap becomes the last argument to the encoder.
                                    // On this branch the code is drawn here once the avatar has
                                    // loaded, or without a centre image if loading fails.
                                    Bitmap mBitmap = QREncodingUtils.createQRCode(JSON.toJSONString(content), with, with, bitmap);
                                    mCodeIV.setImageBitmap(mBitmap);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    // The parent handler runs first, then the code is drawn with
                                    // the same payload and width as in the no-avatar branch.
                                    super.onLoadFailed(e, errorDrawable);
                                    int with = mCodeIV.getWidth();
                                    HashMap<String, String> content = new HashMap<>();
                                    content.put("show_id", userId);
                                    Bitmap mBitmap = QREncodingUtils.createQRCode(JSON.toJSONString(content), with, with, null);
                                    mCodeIV.setImageBitmap(mBitmap);
                                }
                            });
                }
            }
        }, 100);
    }

    /**
     * Adds nothing beyond the parent's onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
