/*
 * Sends an appeal about another user's profile. onConfirm first uploads the chosen pictures, and
 * once the upload reports success it posts the appeal with the token, the target user id from the
 * intent, the appeal bean's id, the text and the uploaded cloud paths. A successful response shows
 * the result message and closes the screen.
 */
package com.bm.jszb.ui.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;

import com.bm.jszb.bean.AppealBean;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageFilesListener;
import com.bm.jszb.ui.view.activity.message.BaseAppealOtherActivity;
import com.bm.jszb.utils.CloudStorageManager;
import com.bm.jszb.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OtherCenterInfoAppealActivity extends BaseAppealOtherActivity {

    public static final String USER_ID = "user_id";

    @Override
    protected void onConfirm(final String token, final AppealBean bean, final String content, List<String> pics, final Intent intent) {
        new CloudStorageManager(this).setmListener(new CloudStorageFilesListener() {
            @Override
            public void onUploadFilesSuccess(List<String> old, String cloudPaths, Dialog mDialog) {
                // The user id is read from the USER_ID extra, falling back to -1 when the starting
                // intent lacks it.
                RestClient.api().appealOtherCenterInfo(token, intent.getIntExtra(USER_ID,-1)
                        ,bean.getId(), content,cloudPaths)
                    .enqueue(new NetCallBack<BaseBean>()
                    {
                        @Override
                        protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean bean) {
                            ToastUtils.show(bean.getResult());
                            OtherCenterInfoAppealActivity.this.back();
                        }
                    });
            }

            @Override
            public void onBreakOff(int position) {}
        }).uploadFilesByString(pics);
    }
}
