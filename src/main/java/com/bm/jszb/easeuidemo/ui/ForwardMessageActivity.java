/*
 * Lets the user pick a contact and forward the message whose id arrives in the "forward_msg_id"
 * extra. After the user confirms, a video is sent again as a new video message built from its
 * local file, which is downloaded first if it is not on disk. Other message types open
 * ChatActivity with the contact and the message id. selectUser, localFilePath and dialog are
 * shared across the confirm dialog, the send helpers and the download callback.
 */
package com.bm.jszb.easeuidemo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ForwardMessageActivity extends PickContactNoCheckboxActivity {

    /**
     * Looked up in the chat manager only after the user confirms, so it must name a stored
     * message.
     */
    private String forward_msg_id;

    private EaseUser selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        // Created up front but shown only while a video is being forwarded.
        dialog = new LoadingDialog(this);
    }


    @Override
    protected void onListItemClick(int position) {
        // Stored in a field because the confirm callback and the download callback both read the
        // recipient from it.
        selectUser = contactAdapter.getItem(position);
        new EaseAlertDialog(this, null, getString(R.string.confirm_forward_to, selectUser.getNick()), null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed && selectUser != null) {
                    EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
                    EMMessage.Type type = forward_msg.getType();

                    // Videos are sent from this screen; every other type is handed to
                    // ChatActivity.
                    if (type == EMMessage.Type.VIDEO) {
                        dialog.show();
                        sendVideoMsg(forward_msg);
                    } else {
                        if (selectUser != null) {
                            try {
                                // Any exception thrown while finishing the existing chat screen is
                                // caught and ignored, so the new chat still opens.
                                ChatActivity.activityInstance.finish();
                            } catch (Exception e) {

                            }
                            Intent intent = new Intent(ForwardMessageActivity.this,ChatActivity.class);
                            intent.putExtra("userId",selectUser.getUsername());
                            intent.putExtra("forward_msg_id",forward_msg_id);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }, true).show();
    }

    /**
     * Tries the local video first. Setting the localFilePath field lets downloadVideo reuse the
     * known path when that file is gone.
     */
    private void sendVideoMsg(EMMessage msg) {
        EMVideoMessageBody videoBody = (EMVideoMessageBody) msg.getBody();
        localFilePath = videoBody.getLocalUrl();
        String remotepath = videoBody.getRemoteUrl();
        String secret = videoBody.getSecret();
        // The video duration is passed on to createVideoSendMessage.
        int videoLength = videoBody.getDuration();
        String thumbPath = videoBody.getLocalThumb();
        if (localFilePath != null && new File(localFilePath).exists()) {
            // A null thumbnail becomes an empty string. The sender's nickname and avatar from the
            // stored user are attached as message attributes.
            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, thumbPath == null ? "" : thumbPath, videoLength, selectUser.getUsername());
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(message);
            Log.d("test", "转发视频，文件存在1");
            if (dialog != null) {
                dialog.dismiss();
                ToastUtils.show("转发成功");
                finish();
            }
        } else if (!TextUtils.isEmpty(remotepath) && !remotepath.equals("null")) {
            EMLog.d("BaseActivity", "download remote video file");
            Map<String,String> maps = new HashMap<String,String>();
            if(!TextUtils.isEmpty(secret)){
                maps.put("share-secret", secret);
            }
            downloadVideo(remotepath,maps,thumbPath,videoLength);
        }
    }

    private void downloadVideo(String remoteUrl, Map<String,String> header, String thum, int length) {
        // The path is derived from the URL only when the message had no local path.
        if (TextUtils.isEmpty(localFilePath)) {
            localFilePath = getLocalFilePath(remoteUrl);
        }

        File file = new File(localFilePath);
        // A file already at the derived path, for example from an earlier download, is sent
        // without downloading again.
        if (file.exists()) {
            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, thum == null ? "" : thum, length, selectUser.getUsername());
            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
            EMClient.getInstance().chatManager().sendMessage(message);
            Log.d("test", "转发视频，文件存在2");
            if (dialog != null) {
                dialog.dismiss();
                ToastUtils.show("转发成功");
                finish();
            }
        } else {
            // Final copy so the anonymous callback can capture the thumbnail.
            final String thumCopy = thum;
            EMCallBack callback = new EMCallBack() {

                @Override
                public void onSuccess() {
                    // Posted to the UI thread because it dismisses the dialog and finishes the
                    // activity.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EMMessage message = EMMessage.createVideoSendMessage(localFilePath, thumCopy == null ? "" : thumCopy, length, selectUser.getUsername());
                            message.setAttribute("msg_my_username", SharedPreferencesUser.getInstance().getUserBean().getData().getNickName());
                            message.setAttribute("msg_my_avatarurl", SharedPreferencesUser.getInstance().getUserBean().getData().getHeadImgUrlPath());
                            EMClient.getInstance().chatManager().sendMessage(message);
                            Log.d("test", "转发视频，文件不存在下载文件path=" + localFilePath);
                            if (dialog != null) {
                                dialog.dismiss();
                                ToastUtils.show("转发成功");
                                finish();
                            }
                        }
                    });
                }

                @Override
                public void onProgress(final int progress, String status) {
                    Log.d("ease", "video progress:" + progress);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onError(int error, String msg) {
                    Log.e("###", "offline file transfer error:" + msg);
                    // Removes a partial file so a retry does not find it in downloadVideo and send
                    // it as complete.
                    File file = new File(localFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        ToastUtils.show("转发失败请重试");
                        finish();
                    }
                }
            };
            EMClient.getInstance().chatManager().downloadFile(remoteUrl, localFilePath, header, callback);
        }
    }

    /**
     * Names the file after the last URL segment plus ".mp4". For "a/b/abc" this gives the video
     * directory followed by "/abc.mp4"; a URL without a slash uses the whole URL as the name.
     */
    public String getLocalFilePath(String remoteUrl) {
        String localPath;
        if (remoteUrl.contains("/")) {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1) + ".mp4";
        } else {
            localPath = PathUtil.getInstance().getVideoPath().getAbsolutePath() + "/" + remoteUrl + ".mp4";
        }
        return localPath;
    }


    /**
     * Written by sendVideoMsg or downloadVideo and read by the download callbacks to build and
     * clean up the file.
     */
    String localFilePath;
    LoadingDialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
