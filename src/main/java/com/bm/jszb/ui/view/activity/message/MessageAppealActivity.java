/*
 * Sends an appeal about a message in two stages. onConfirm first uploads the chosen pictures
 * through CloudStorageManager. Only when the upload reports success does it post the appeal form
 * to the server. The message id and its TYPE are read from the intent passed in. On success the
 * server's result text is toasted and the screen is closed.
 */
package com.bm.jszb.ui.view.activity.message;

import android.app.Dialog;
import android.content.Intent;

import com.bm.jszb.bean.AppealBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MessageAppealActivity extends BaseAppealOtherActivity {

    public static final String ID = "ID";
    public static final String TYPE = "TYPE";
    @Override
    protected void onConfirm(String token, AppealBean bean, String content, List<String> pics, Intent intent) {
        new CloudStorageManager(this).setmListener(new CloudStorageFilesListener() {
            @Override
            public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {
                // TYPE defaults to 1 when the intent lacks it, while ID is null when absent.
                int type = intent.getIntExtra(TYPE,1);
                String id = intent.getStringExtra(ID);
                // The capacity of 7 matches the seven fields put into the map below.
                Map<String, Object> map = new HashMap<>(7);
                map.put("token",token);
                map.put("id",id);
                map.put("type",type);
                map.put("contenttype",bean.getId());
                map.put("text",content);
                // number is the count of local pictures handed in, while image is the single
                // string of cloud paths that the upload returns.
                map.put("number",pics.size());
                map.put("image",cloudPaths);
                // The upload's dialog is reused as this request's loading dialog, so one progress
                // indicator covers both the upload and the submit.
                RestClient.api().messageAppeal(map).enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                        ToastUtils.show(bean.getResult());
                        MessageAppealActivity.this.back();
                    }
                }.setLoadingDialog(mDialog));
            }

            @Override
            public void onBreakOff(int position) {

            }

        }).uploadFilesByString(pics);
    }
}
