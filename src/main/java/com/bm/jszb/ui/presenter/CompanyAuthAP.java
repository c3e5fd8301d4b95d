/*
 * Submits a company auth form. The chosen pictures are uploaded through CloudStorageManager first.
 * The returned image string is then added to the form map and sent with updateAuth, and the view
 * gets the server's result text.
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

public class CompanyAuthAP extends BaseAuthAP {
    @Override
    public void onCommitBtnClick(final Map<String, String> map) {
        // The view is cast to IBaseAuthACB, so the attached view must implement it. A null picture
        // list means nothing is uploaded or submitted.
        List<String> mChoice = ((IBaseAuthACB) mView).getChoicePic();
        if (mChoice != null) {
            new CloudStorageManager(mContext).uploadFilesByString(mChoice)
                    .setmListener(new CloudStorageFilesListener() {
                        @Override
                        public void onUploadFilesSuccess(
                                List<String> mOld, String mNewImgs, Dialog mDialog) {
                            // The upload's dialog is reused as the request's loading dialog, so
                            // one dialog covers both steps.
                            map.put("image" , mNewImgs);
                            toAuth(map, mDialog);
                        }

                        @Override
                        public void onBreakOff(int mIndex) {

                        }
                    });
        }
    }

    private void toAuth(Map<String, String> map, Dialog mDialog) {
        RestClient.api().updateAuth(map).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                ((IBaseAuthACB) mView).updateSuccess(bean.getResult());
            }
        }.setLoadingDialog(mDialog));
    }
}
