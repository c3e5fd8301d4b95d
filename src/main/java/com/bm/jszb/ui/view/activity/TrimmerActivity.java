/*
 * Lets the user trim a video whose path arrives in the intent, then compresses the trimmed file
 * and returns its path and a thumbnail path to the caller. onBindView configures the
 * K4LVideoTrimmer view with the max duration and registers this activity for its callbacks.
 * onTrimStarted shows a progress dialog. getResult stores the trimmed path and thumbnail and
 * launches VideoCompressor, after a confirmation dialog when the max duration is 60.
 * VideoCompressor runs MediaController.convertVideo off the main thread; on success it returns
 * both paths with RESULT_OK, and on failure it shows a toast.
 */
package com.bm.jszb.ui.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bm.jszb.R;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.dialog.ToastAlertDialog;
import com.bm.jszb.listeners.OnToastAlertDialogClickListener;
import com.bm.jszb.video.MediaController;
import com.bm.showbaselibrary.basemvp.BasePresenter;
import com.bm.showbaselibrary.basemvp.IBaseConnectP2V;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class TrimmerActivity extends BaseActivity implements OnTrimVideoListener, OnK4LVideoListener {
    public static final String EXTRA_VIDEO_PATH = "extra_video_path";
    /**
     * Result extra holding the compressed file path, which the compression listener wrote into
     * filePath.
     */
    public static final String VIDEO_PATH = "video_path";
    /**
     * Result extra holding the thumbnail path that getResult received from the trimmer.
     */
    public static final String VIDEO_FIRST_PIC_PATH = "video_first_pic_path";
    /**
     * Input int extra for the trimmer's maximum duration; a missing extra gives -1, and the value
     * 60 also triggers the contest prompt in getResult.
     */
    public static final String DURING_MAX_TIME = "during_max_time";

    private K4LVideoTrimmer mVideoTrimmer;
    private ProcessDialog mProgressDialog;
    /**
     * Written by the MediaController file path listener during compression and read in
     * onPostExecute as the output path.
     */
    private String filePath;
    /**
     * Trimmed file path taken from getResult; VideoCompressor passes it to convertVideo.
     */
    private String fileTempPath;
    private String thumPath;
    private int duringMaxTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trimmer;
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

        String path = "";
        Intent extraIntent = getIntent();
        if (extraIntent != null) {
            path = extraIntent.getStringExtra(EXTRA_VIDEO_PATH);
            duringMaxTime = extraIntent.getIntExtra(DURING_MAX_TIME, -1);
        }

        mProgressDialog = new ProcessDialog(this);

        mVideoTrimmer = (K4LVideoTrimmer) findViewById(R.id.timeLine);
        if (mVideoTrimmer != null) {
            mVideoTrimmer.setMaxDuration(duringMaxTime);
            mVideoTrimmer.setOnTrimVideoListener(this);
            mVideoTrimmer.setOnK4LVideoListener(this);
            mVideoTrimmer.setVideoURI(Uri.parse(path));
            mVideoTrimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                          }
                      }
        );
    }

    @Override
    public void onTrimStarted() {
        mProgressDialog.show();
    }

    @Override
    public void getResult(final Uri uri, final String thumPath, final int type) {
        // With a max duration of 60, the user must confirm in a non-cancelable dialog before
        // compression starts. Choosing cancel only dismisses the progress dialog and leaves the
        // activity open. Any other value, such as the -1 default, compresses right away.
        // runOnUiThread puts the dialog on the main thread whichever thread delivers this
        // callback.
        if (duringMaxTime == 60) {
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  ToastAlertDialog toastAlertDialog = new ToastAlertDialog.Builder()
                                          .title("马上参加赢好礼！\n是否完成录制即刻参赛？")
                                          .resetFunctionButton(true)
                                          .cancelViewContent("再等等")
                                          .confirmViewContent("当然了")
                                          .onTextViewClickListener(new OnToastAlertDialogClickListener() {
                                              @Override
                                              public void onCancelClick() {
                                                  mProgressDialog.dismiss();
                                              }

                                              @Override
                                              public void onConfirmClick() {
                                                  // uri and thumPath are captured by the listener, so
                                                  // they are copied into fields only once the user
                                                  // confirms.
                                                  fileTempPath = uri.getPath();
                                                  TrimmerActivity.this.thumPath = thumPath;
                                                  new VideoCompressor().execute(type);
                                              }
                                          })
                                          .builder(mContext);
                                  toastAlertDialog.setCancelable(false);
                                  toastAlertDialog.show();
                              }
                          }
            );
        } else {
            fileTempPath = uri.getPath();
            TrimmerActivity.this.thumPath = thumPath;
            new VideoCompressor().execute(type);
        }
    }

    @Override
    public void cancelAction() {
        // No setResult is made here, so the caller receives RESULT_CANCELED after finish.
        mProgressDialog.cancel();
        mVideoTrimmer.destroy();
        finish();
    }

    @Override
    public void onError(final String message) {
        // Toasts are shown through runOnUiThread. onPostExecute also calls this method after a
        // failed compression.
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              Toast.makeText(TrimmerActivity.this, message, Toast.LENGTH_SHORT).show();
                          }
                      }
        );
    }


    /**
     * The Integer parameter is the type value from getResult and becomes convertVideo's second
     * argument. The Boolean result is convertVideo's success flag.
     */
    class VideoCompressor extends AsyncTask<Integer, Void, Boolean> {
        MediaController controller;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("TrimmerLog", "Start video compression");
        }

        @Override
        protected Boolean doInBackground(Integer... paras) {
            controller = MediaController.getInstance();
            // The listener is set before convertVideo, so the output path it reports lands in
            // filePath, where onPostExecute reads it.
            controller.setFilePathListener(new MediaController.GetFilePathListener() {
                @Override
                public void getFilePath(String filePath) {
                    TrimmerActivity.this.filePath = filePath;
                }
            });
            return controller.convertVideo(fileTempPath, paras[0]);
        }

        @Override
        protected void onPostExecute(Boolean compressed) {
            super.onPostExecute(compressed);
            if (compressed) {
                Log.d("TrimmerLog", "Compression successfully!");
                Log.e("TrimmerLog", filePath);
                mProgressDialog.cancel();

                Intent intent = new Intent();
                intent.putExtra(VIDEO_PATH, filePath);
                intent.putExtra(VIDEO_FIRST_PIC_PATH, thumPath);
                // On success the caller gets RESULT_OK with VIDEO_PATH holding the compressed file
                // and VIDEO_FIRST_PIC_PATH holding the thumbnail.
                setResult(RESULT_OK, intent);
                finish();
            } else {
                mProgressDialog.dismiss();
                onError("视频压缩失败");
            }
        }
    }
}
