/*
 * Submits an appeal against a show-circle post. onConfirm first uploads the chosen pictures
 * through CloudStorageManager. Only in the upload-success callback does it call appealShowCircle
 * with the SHOW_ID extra (-1 if absent), the current user id, the content, the current time, the
 * uploaded cloud paths and the appeal reason's id. The upload dialog is reused as the request's
 * loading dialog. On success the server's result text is toasted and the screen closes.
 */
package com.bm.jszb.ui.view.activity.showcircle;

import android.app.Dialog;
import android.content.Intent;

import com.bm.jszb.bean.AppealBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.ui.view.activity.message.BaseAppealOtherActivity;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.bm.jszb.utils.ToastUtils;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShowCircleAppealActivity extends BaseAppealOtherActivity {

    /**
     * This is the extra key read from the intent passed into onConfirm.
     */
    public static final String SHOW_ID = "show_id";

    @Override
    protected void onConfirm(final String token, final AppealBean bean, final String content, List<String> pics, final Intent intent) {

        new CloudStorageManager(this).setmListener(new CloudStorageFilesListener() {
            @Override
            public void onUploadFilesSuccess(List<String> filePath, String cloudPaths, Dialog mDialog) {
                RestClient.api().appealShowCircle(token, intent.getIntExtra(SHOW_ID, -1), SharedPreferencesUtils.getUserInfo().getId(), content,
                        new Date(), cloudPaths, bean.getId()).enqueue(new NetCallBack<BaseBean>() {

                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        // Here bean is the response body, which shadows the AppealBean parameter
                        // of onConfirm.
                        ToastUtils.show(bean.getResult());
                        ShowCircleAppealActivity.this.back();
                    }
                }.setLoadingDialog(mDialog));
            }

            @Override
            public void onBreakOff(int position) {
            }
        }).uploadFilesByString(pics);
    }

}
