/*
 * Lets the user crop an image and use it as their profile picture. onBindView loads the image path
 * passed under PIC_NAME into the clip view. The title bar's right button crops it, saves the
 * bitmap to a file and uploads that file through CloudStorageManager. The resulting cloud path is
 * then sent to the user-info update endpoint. On a successful update the activity finishes with
 * RESULT_OK and the server's head image under RETURN_PATH. No presenter or connector is used, so
 * both getters return null.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.jszb.App;
import com.bm.jszb.R;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.UpdateUserInfoBean;
import com.bm.jszb.bean.UserBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageUploadListener;
import com.bm.jszb.ui.view.activity.BaseActivity;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.FileUtil;
import com.bm.jszb.utils.ToastUtils;
import com.bm.jszb.widgets.ClipViewLayout;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;
import com.socks.library.KLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HeaderPicClipActivity extends BaseActivity {

    /**
     * Intent extra keys: PIC_NAME carries the local source image path in, and RETURN_PATH carries
     * the updated head image back to the caller.
     */
    public static final String PIC_NAME = "PIC_NAME";
    public static final String RETURN_PATH = "RETURN_PATH";

    @BindView(R.id.clipView)
    ClipViewLayout mClipView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header_pic_clip;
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
        String path = getIntent().getStringExtra(PIC_NAME);
        mClipView.setImageSrc(path);
    }

    @Override
    public void onRightViewClick(TextView mRightView) {
        super.onRightViewClick(mRightView);

        Bitmap bm = mClipView.clip();
        // The cropped bitmap is written to a file named with "header_pic", and the returned path
        // is what gets uploaded.
        String path = FileUtil.saveBitMapToFile(this, "header_pic", bm, true);

        uploadPic(path);
    }

    /**
     * Puts the path in the result intent before back(), so the caller receives it in
     * onActivityResult together with RESULT_OK.
     */
    private void returnOK(String path) {
        Intent intent = new Intent();
        intent.putExtra(RETURN_PATH, path);
        setResult(RESULT_OK, intent);

        back();
    }

    /**
     * 七牛云上传图片
     */
    private void uploadPic(String path) {
        // The login token is read once and captured by the callbacks below. Without it nothing is
        // uploaded and only a toast is shown.
        final String token = App.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show("未登陆，请先登陆");
            return;
        }

        CloudStorageManager mManager = new CloudStorageManager(this);
        mManager.setmListener(new CloudStorageUploadListener() {
            @Override
            public void onUploadFileSuccess(String oldPath, String cloudPath, Dialog mDialog) {
                // Only the first constructor argument is filled, so the update request carries
                // just the new cloud image path and leaves the other user fields null.
                UpdateUserInfoBean bean = new UpdateUserInfoBean(cloudPath, null, null, null, null, null);
                KLog.i("===bean:" + bean.toString());

                // The upload's own dialog is reused as the loading dialog, so one indicator spans
                // both the upload and the profile update.
                RestClient.api().updateUserInfo(bean.getMap(), token).enqueue(new NetCallBack<BaseBean<UserBean>>() {
                    @Override
                    protected void onSuccess(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response, BaseBean<UserBean> bean) {
                       // Returns the head image taken from the server response, not the local
                       // cropped file path.
                       returnOK(bean.getData().getHeadImg());
                    }
                }.setLoadingDialog(mDialog));
            }

            @Override
            public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {

            }

            @Override
            public void onError(int position, String errorInfo) {
                KLog.e("===七牛ERROR:" + errorInfo);
            }

            @Override
            public void onBreakOff(int position) {

            }
        }).uploadFileByString(path);

    }
}
