/*
 * Submits an authentication form in two steps: the pictures chosen in the view are uploaded
 * through CloudStorageManager, and once the upload reports success, the returned path is added to
 * the form map under "image" and sent with updateAuth. The view then receives the server's result.
 */
package com.bm.jszb.ui.presenter;

import android.app.Dialog;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.ui.connectp2v.IBaseAuthACB;
import com.bm.jszb.utils.CloudStorageManager;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MasterAuthAP extends BaseAuthAP {

    @Override
    public void onCommitBtnClick(final Map<String, String> map) {
        List<String> mChoice = ((IBaseAuthACB) mView).getChoicePic();
        // If the view returns a null picture list, neither the upload nor the request is made.
        if (mChoice != null)
            new CloudStorageManager(mContext)
                    .uploadFilesByString(mChoice)
                    .setmListener(new CloudStorageFilesListener() {
                        @Override
                        public void onUploadFilesSuccess(List<String> oldpath, String newpath, Dialog mDialog) {
                            // The caller's map is changed in place, so it also gains the image
                            // entry.
                            map.put("image", newpath);
                            // The upload's dialog is passed on as the request's loading dialog, so
                            // one dialog covers both steps.
                            toAuth(map, mDialog);
                        }

                        @Override
                        public void onBreakOff(int position) {
                        }
                    });
    }

    private void toAuth(Map<String, String> map, Dialog dialog) {
        RestClient.api().updateAuth(map).enqueue(
                new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean obj) {
                        ((IBaseAuthACB) mView).updateSuccess(obj.getResult());
                    }
                }.setLoadingDialog(dialog)
        );
    }

}
