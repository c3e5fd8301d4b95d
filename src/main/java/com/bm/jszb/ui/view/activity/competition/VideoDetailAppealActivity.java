/*
 * Reports a competition video. onConfirm first uploads the attached files through
 * CloudStorageManager. When the upload succeeds, it sends appealMatchVideo with the token, the
 * match and video ids from the starting intent, the reason id, the text, the file count and the
 * cloud paths. When the server replies with success, the result text is shown as a toast and
 * back() is called.
 */
package com.bm.jszb.ui.view.activity.competition;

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

/**
 * 精彩视频 举报
 */

public class VideoDetailAppealActivity extends BaseAppealOtherActivity {
    public static final String MATCH_ID = "match_id";
    public static final String VIDEO_ID = "video_id";


    @Override
    protected void onConfirm(String token, AppealBean mBean, String mContent, List<String> mPath, Intent mIntent) {
        new CloudStorageManager(this).setmListener(new CloudStorageFilesListener() {
            @Override
            public void onUploadFilesSuccess(List<String> oldFilePaths, String cloudPaths, Dialog mLoadingDialog) {

                // A missing extra defaults to -1, and that value is sent to the server unchanged.
                int matchId = mIntent.getIntExtra(MATCH_ID, -1);
                int videoId = mIntent.getIntExtra(VIDEO_ID, -1);
                // mPath.size() is the count of local files, and cloudPaths holds the uploaded
                // locations as one string.
                Call<BaseBean> call = RestClient.api().appealMatchVideo(token, matchId, videoId, mBean.getId(), mContent, mPath.size(), cloudPaths);
                call.enqueue(new NetCallBack<BaseBean>() {
                    @Override
                    protected void onSuccess(Call<BaseBean> call, Response<BaseBean> response, BaseBean mData) {
                        ToastUtils.show(mData.getResult());
                        VideoDetailAppealActivity.this.back();
                    }
                }.setLoadingDialog(mLoadingDialog));

            }

            // Nothing happens when the upload breaks off, so no report is sent in that case.
            @Override
            public void onBreakOff(int progress) {

            }
        }).uploadFilesByString(mPath);

    }
}
