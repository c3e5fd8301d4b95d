/*
 * Shows a centered dialog for one saved collection entry, with two actions: removing the entry on
 * the server, or forwarding it through GroupPickContactsActivity. Forwarding checks the row for a
 * voice URL first and then a video URL. Either one asks for confirmation, downloads the media to
 * external storage, and then opens the picker with the local paths as extras. A row with neither
 * opens the picker at once and closes this dialog. Video forwarding downloads the thumbnail and
 * then the video, and the two callbacks share the thumPath field. Removal posts the id and, on
 * success, sends a CollectionDeleteEvent carrying that id over RxBus.
 */
package com.bm.jszb.easeuidemo.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calronix.aaronlibrary.bean.BaseBean;
import com.bm.jszb.R;
import com.bm.jszb.dialog.LoadingDialog;
import com.bm.jszb.easeuidemo.bean.CircleItem;
import com.bm.jszb.easeuidemo.bean.CollectCir;
import com.bm.jszb.easeuidemo.bean.CollectionDeleteEvent;
import com.bm.jszb.easeuidemo.http.PostCall;
import com.bm.jszb.easeuidemo.ui.GroupPickContactsActivity;
import com.bm.jszb.utils.ToastUtils;
import com.hyphenate.easeui.event.RxBus;

import java.io.File;
import java.util.HashMap;

/**
 * Both actions work on data fixed at construction: the id is used for removal and the row for
 * forwarding.
 */
public class CollectCancelDialog extends Dialog  implements View.OnClickListener {

    private Context mContext;
    private CircleItem mCircleItem;
    /**
     * Collection entry id, sent as the only parameter of the delete request and carried by the
     * CollectionDeleteEvent.
     */
    private String id;
    /**
     * Entry being forwarded; its voice and video URLs choose the forwarding branch, and it is
     * passed to the picker as the "row" extra.
     */
    private CollectCir.DataBean.RowsBean row;
    public CollectCancelDialog(Context context,String id,CollectCir.DataBean.RowsBean row) {
        super(context, R.style.comment_dialog);
        mContext = context;
        this.id=id;
        this.row=row;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_collect_cancel);
        // Runs after setContentView, so the window exists with its layout, and before initView
        // looks up the two buttons.
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window dialogWindow = getWindow();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 65% of the display width, truncated by the cast; for example, a 1080 px
        // wide display gives 702 px.
        lp.width = (int) (display.getWidth() * 0.65); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        TextView copyTv = (TextView) findViewById(R.id.copyTv);
        copyTv.setOnClickListener(this);
        TextView send = (TextView) findViewById(R.id.send);
        send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // In this layout the copyTv view triggers removal of the entry, not copying.
            case R.id.copyTv:
                requestData(id);
                break;
            case R.id.send://收藏转发
                Intent it = new Intent();
                it.putExtra("data", row);
                // Voice is checked before video, so a row with both URLs takes only the voice
                // branch.
                if(!TextUtils.isEmpty(row.getCommunityVoiceUrl())){
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("将文件保存到手机后才能发送，你确定要这么做么?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }
                            ).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //临时下载语音
                            LoadingDialog loadingDialog=new LoadingDialog(mContext);
                            // The loading dialog closes only in the download callback; this dialog
                            // itself stays open on this branch.
                            loadingDialog.show();
                            // The file name includes the current time in milliseconds, so each
                            // download gets a distinct CollectVoice…amr file in the voice folder
                            // under external storage.
                            PostCall.DowonLoadFile(row.getCommunityVoiceUrl(), new PostCall.OnDownLoadCompletedListener() {
                                @SuppressLint("CheckResult")
                                @Override
                                public void onCompleted(String savePath) {//语音下载成功后，在进行语音的发送
                                    Intent intent = new Intent(mContext, GroupPickContactsActivity.class);
                                    intent.putExtra("forward_msg_id", "");
                                    intent.putExtra("type", 3);
                                    intent.putExtra("row", row);
                                    // The picker gets the downloaded file under "voicePath", next
                                    // to the same type 3 and empty forward_msg_id used by the
                                    // other branches.
                                    intent.putExtra("voicePath",savePath);
                                    mContext.startActivity(intent);
                                    loadingDialog.dismiss();
                                }
                            },"CollectVoice"+System.currentTimeMillis()+".amr",new File(Environment.getExternalStorageDirectory()+"/voice"));
                        }
                    }).show();
                    // Returning here keeps the click from also reaching the plain forward at the
                    // end of the case.
                    return;
                }

                if(!TextUtils.isEmpty(row.getCommunityVideoUrl())){
                    new AlertDialog.Builder(mContext).setTitle("提示").setMessage("将文件保存到手机后才能发送，你确定要这么做么?")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }
                            ).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //临时下载视频
                            thumPath="";
                            LoadingDialog loadingDialog=new LoadingDialog(mContext);
                            loadingDialog.show();
                            // The video download starts after the thumbnail finishes, so thumPath
                            // holds the thumbnail path when the video finishes.
                            PostCall.DowonLoadFile(row.getCommunityVideoImgUrl(), new PostCall.OnDownLoadCompletedListener() {
                                @Override
                                public void onCompleted(String savePath) {
                                    thumPath=savePath;
                                    // The loading dialog is handed on so that the video callback,
                                    // the last step of the chain, closes it.
                                    downloadVideo(loadingDialog);
                                }
                            },"CollectThum"+System.currentTimeMillis()+".png",new File(Environment.getExternalStorageDirectory()+"/thum"));
                        }
                    }).show();

                    return;
                }

                // Reached only when the row has neither a voice URL nor a video URL: it forwards
                // the row as-is and closes this dialog.
                Intent pickIntent = new Intent(mContext, GroupPickContactsActivity.class);
                pickIntent.putExtra("forward_msg_id", "");
                pickIntent.putExtra("type", 3);
                pickIntent.putExtra("row", row);
                mContext.startActivity(pickIntent);
                dismiss();

                break;

        }
    }

    /**
     * Called only from the thumbnail callback. Its extras use "savePath" and "thumPath", unlike
     * the voice branch's "voicePath", and it closes the loading dialog once the picker starts.
     */
    private void downloadVideo(final LoadingDialog loadingDialog) {
        PostCall.DowonLoadFile(row.getCommunityVideoUrl(), new PostCall.OnDownLoadCompletedListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onCompleted(String savePath) {
                //视频下载成功后，在进行视频的发送
                Log.d("DemoUser","path="+savePath+",,thumPath="+thumPath);
                Intent intent = new Intent(mContext, GroupPickContactsActivity.class);
                intent.putExtra("forward_msg_id", "");
                intent.putExtra("type", 3);
                intent.putExtra("row", row);
                intent.putExtra("savePath",savePath);
                intent.putExtra("thumPath",thumPath);
                mContext.startActivity(intent);
                loadingDialog.dismiss();
            }
        });
    }
    /**
     * Written by the thumbnail callback and read by the video callback. It is reset to empty at
     * the start of each video forward.
     */
    private String thumPath="";

    /**
     * Shows a loading dialog, then posts the entry id. On success it toasts the server message,
     * sends the deletion event, and closes both dialogs. On failure it closes only the loading
     * dialog, leaving this one open with no message.
     */
    private void requestData(String id) {
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        PostCall.post("https://mobile.demo-server.example/gym/rest/member/collection/delete.do", params, new PostCall.PostResponse<BaseBean>() {
            @Override
            public void onSuccess(int statusCode, byte[] responseBody, BaseBean bean) {
                ToastUtils.show(bean.getMsg());
                RxBus.getDefault().post(new CollectionDeleteEvent(id));
                CollectCancelDialog.this.dismiss();
                // The isShowing check avoids dismissing a loading dialog that is already gone.
                if(dialog.isShowing()) dialog.dismiss();
            }
            @Override
            public void onFailure(int statusCode, byte[] responseBody) {
                if(dialog.isShowing()) dialog.dismiss();
            }

        },BaseBean.class);
    }
}
