/*
 * Lets the user view and replace their profile picture. onBindView shows the stored head image in
 * a view whose height is set to DensityUtils.getWidth(). The right title view opens a picture
 * dialog whose callbacks start either the camera screen or the gallery picker. Either result goes
 * to the clipping screen, and the clipped path is saved into the stored user info, reported to the
 * caller with RESULT_OK and shown again.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.R;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.dialog.ChangePicDialog;
import com.bm.jszb.listeners.OnChoicePicListener;
import com.bm.jszb.ui.view.PictureActivity;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.ui.view.activity.SelectPictureActivity;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.glide.GlideUtils;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.bm.showbaselibrary.utils.DensityUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class UpdateHeaderPicActivity extends BaseActivity implements OnChoicePicListener {


    @BindView(R.id.iv_pic)
    ImageView mHeaderPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_header_pic;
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
        String url = SharedPreferencesUtils.getUserInfo().getHeadImg();
        ViewGroup.LayoutParams lp = mHeaderPic.getLayoutParams();
        lp.height = DensityUtils.getWidth();
        mHeaderPic.setLayoutParams(lp);
        Glide.with(this).load(url).error(R.drawable.ic_normal_placeholder).placeholder(R.drawable.ic_normal_placeholder).into(mHeaderPic);
    }
    private ChangePicDialog mChoicePicDialog;
    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);
        // The dialog is built on the first click and reused after that.
        if (mChoicePicDialog==null)
            mChoicePicDialog = new ChangePicDialog.Builder().onCallBack(this).builder(this);
        mChoicePicDialog.show();
    }


    @Override
    public void onTakePhoto() {
        Intent mIntent = new Intent(this, PictureActivity.class);
        mIntent.putExtra("PIC_NAME",mHeaderPicName);
        mIntent.putExtra("CAMERA_QUALITY",2000000);//相机使用到的照片大小
        mIntent.putExtra("CAMERA_MODE",257);//拍照模式
        startActivityForResult(mIntent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onChoicePic() {
        Intent mIntent = new Intent(this, SelectPictureActivity.class);
        // Only one picture may be picked, which is why onActivityResult reads just the first
        // entry.
        mIntent.putExtra("intent_max_num", 1);
        startActivityForResult(mIntent,REQUEST_CHOICE_PIC);
    }
    private static final int REQUEST_CHOICE_PIC = 100;
    private static final int REQUEST_TAKE_PHOTO = 101;
    private static final int REQUEST_CLIP_PIC = 102;
    private String mHeaderPicName = "show_user_header.jgp";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three checks are separate ifs rather than else-if, but each request code matches
        // only one branch. The picker's success is checked with result code 125, not RESULT_OK.
        if (requestCode==REQUEST_CHOICE_PIC&&resultCode==125) {
            List<String> datas = data.getStringArrayListExtra("intent_selected_picture");
            String path = datas.get(0);
            toClipByPath(path);
        } if (requestCode==REQUEST_TAKE_PHOTO&&resultCode==RESULT_OK) {
            String path = data.getStringExtra("IMG_SAVE_PATH");
            toClipByPath(path);
        } if (requestCode==REQUEST_CLIP_PIC&&resultCode==RESULT_OK) {
            String path = data.getStringExtra("RETURN_PATH");
            // The new path is written into the saved user info so later reads of it see the new
            // picture; setResult tells the caller that a change happened.
            UserBean result = SharedPreferencesUtils.getUserInfo();
            result.setHeadImg(path);
            SharedPreferencesUtils.setUserInfo(result);
            setResult(RESULT_OK);
            // Loading without cache keeps a cached copy of an earlier image from being shown for
            // this path.
            GlideUtils.loadUrlNoCache(this,mHeaderPic,path);
        }
    }

    private void toClipByPath(String path) {
            // Clipping reuses the PIC_NAME extra key, here carrying the full file path; the result
            // comes back under REQUEST_CLIP_PIC.
            startActivityForResult(new Intent(this, HeaderPicClipActivity.class)
                            .putExtra("PIC_NAME", path),
                    REQUEST_CLIP_PIC);
    }
}
