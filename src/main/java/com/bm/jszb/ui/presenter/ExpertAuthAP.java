/*
 * Submits an expert authentication form. When the view reports images to send, they are uploaded
 * to cloud storage first and the returned URL is added to the form under "image" before the form
 * is posted. Otherwise the form is posted right away under a new progress dialog.
 */
package com.bm.jszb.ui.presenter;

import android.app.Dialog;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.ui.connectp2v.IBaseAuthACB;
import com.bm.jszb.utils.CloudStorageManager;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ExpertAuthAP extends BaseAuthAP {

    @Override
    public void onCommitBtnClick(final Map<String, String> map) {
        /**
         * 1 上传图片
         * 2 提交信息
         * PS : 如果没有图片，直接提交信息
         */
        if (mView.checkImg()) {
            List<String> mChoice = ((IBaseAuthACB) mView).getChoicePic();
            // When getChoicePic returns null, no upload starts and the form is not submitted.
            if (mChoice != null) {
                //有图片上传

                new CloudStorageManager(mContext).uploadFilesByString(mChoice).setmListener(new CloudStorageFilesListener() {
                    @Override
                    public void onUploadFilesSuccess(List<String> uploadFilePath, String responseUrl, Dialog dialog) {
                        map.put("image", responseUrl);
                        // The upload's own dialog is reused as the loading dialog of the submit
                        // request, so one dialog covers both steps.
                        toAuth(map, dialog);
                    }

                    @Override
                    public void onBreakOff(int index) {

                    }
                });
            }
        } else {
            //没有图片上传
            toAuth(map, new ProcessDialog(mContext));
        }
    }

    /**
     * The view receives only the result field of the response.
     */
    private void toAuth(Map<String, String> map, Dialog dialog) {
        RestClient.api().updateAuth(map).enqueue(new NetCallBack<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean baseBean) {
                ((IBaseAuthACB) mView).updateSuccess(baseBean.getResult());
            }
        }.setLoadingDialog(dialog));
    }
}
