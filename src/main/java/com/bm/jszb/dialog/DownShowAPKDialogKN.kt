/*
 * Shows an app update prompt, downloads the update package with a live progress bar, and hands the
 * saved file to the system installer. setUpdateBean must be called before anything else: it
 * creates the dialog so onCreateDialog binds the views, stores the bean that the click handlers
 * read, and picks which button row to show. A click hides its own button and calls downLoad, which
 * splits the URL for the progress client. Progress and failures are posted through handler back to
 * the views, and a successful response flows into writeFile2Disk and then installAPK.
 */
package com.bm.jszb.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.support.v4.content.FileProvider
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.bm.jszb.R
import com.bm.jszb.bean.UpdateAPPBean
import com.bm.jszb.https.ProgressResponseBody
import com.bm.jszb.https.RestClient
import com.bm.showbaselibrary.dialogs.BaseAlertDialog
import com.socks.library.KLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view fields are lateinit and bound only in onCreateDialog, so reading any of them before
 * create() runs throws.
 */
class DownShowAPKDialogKN(context: Context?) : BaseAlertDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_down_show_apk

    lateinit var mContentTV: TextView
    lateinit var mUpdateConvertView: View
    lateinit var mForceUpdateBtn: Button
    lateinit var mProgressLL: View
    lateinit var mDownLoadProgress: ProgressBar
    lateinit var mProgressTV: TextView

    override fun onCreateDialog() {
        mContentTV = findViewById<View>(R.id.tv_content) as TextView
        mUpdateConvertView = findViewById<View>(R.id.ll_update)
        mForceUpdateBtn = findViewById<View>(R.id.btn_update01) as Button
        mDownLoadProgress = findViewById<View>(R.id.progress) as ProgressBar
        findViewById<View>(R.id.tv_cancel)
                .setOnClickListener({
                    dismiss()
                })
        // Both update buttons start the same download; the view passed along is the one hidden now
        // and shown again if the download or the file write fails.
        findViewById<View>(R.id.tv_update02)
                .setOnClickListener({
                    val apkUrl1 = mUpdateBean.apkUrl
                    downLoad(apkUrl1, mUpdateConvertView)
                })
        mForceUpdateBtn.setOnClickListener({
            val apkUrl2 = mUpdateBean.apkUrl
            downLoad(apkUrl2, mForceUpdateBtn)
        })
        mProgressLL = findViewById(R.id.ll_progress)
        mProgressTV = findViewById<View>(R.id.tv_percent) as TextView
    }

    lateinit var mUpdateBean: UpdateAPPBean
    fun setUpdateBean(updateAPPBean: UpdateAPPBean) {
        create() // the views are found in onCreateDialog, which BaseDialog runs when the dialog is created
        this.mUpdateBean = updateAPPBean
        mContentTV.setText(mUpdateBean.versionContext)
        // Status 1 hides the forced button and leaves the optional row with its cancel action;
        // status 2 hides that row and blocks dismissing by an outside touch; any other value
        // closes the dialog at once.
        when (updateAPPBean.isVersionStatus) {
            1 -> mForceUpdateBtn.visibility = View.GONE
            2 -> {
                mUpdateConvertView.visibility = View.GONE;
                setCanceledOnTouchOutside(false);
            }
            else -> dismiss()
        }
    }

    /**
     * A no-argument Handler posts to the looper of the thread that constructed the dialog.
     */
    val handler = Handler()

    fun downLoad(path: String, view: View) {
        view.visibility = View.GONE
        mProgressLL.visibility = View.VISIBLE

        val domain = path.subSequence(0, path.lastIndexOf("/") + 1).toString()
        val apkPath = path.subSequence(domain.length, path.length).toString()
        val domain2 = if (domain.endsWith("/")) domain else "$domain/"

        RestClient.getProgressClient(object : ProgressResponseBody.ProgressListener {
            override fun onProgress(progress: Long, total: Long, done: Boolean) {
                handler.post({
                    // Integer math floors the percentage: 512 of 2048 bytes gives 25, shown as
                    // "25%".
                    val nowProgress = (progress * 100 / total).toInt()
                    mDownLoadProgress.progress = nowProgress
                    mProgressTV.text = nowProgress.toString() + "%"
                })
            }
        }, domain).downLoadAPK(apkPath).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                // Only a successful HTTP status leads to writing the file; otherwise nothing
                // further happens here.
                if (response!!.isSuccessful())
                    writeFile2Disk(response, "showAPK.apk", view);
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                KLog.e("===" + t?.message);
                handler.post({
                    mProgressLL.visibility = View.GONE
                    view.visibility = View.VISIBLE
                })
            }

        })
    }

    fun writeFile2Disk(response: Response<ResponseBody>, apkName: String, view: View) {
        // A name such as "showAPK" becomes "showAPK.apk"; one already ending in ".apk" is kept as
        // it is.
        val apkName1 = if (apkName.endsWith(".apk")) apkName else "$apkName.apk"
        // The app's own cache folder: no other app can replace the package before it is installed
        val file = File(context.cacheDir.getAbsolutePath() + "/" + apkName1);
        try {
            val inputStream: InputStream = response.body().byteStream()
            inputStream.use {
                var os: OutputStream =  FileOutputStream(file);
                os.use {
                    // The body is copied in 1024-byte chunks until read returns -1, and both use
                    // blocks close their streams even if a read or write throws.
                    val buff = ByteArray(1024)
                    do {
                        val length = inputStream.read(buff);
                        if (length != -1)
                            os.write(buff, 0, length);
                        else
                            break;
                    } while (true);
                }
            }
        } catch (e: IOException) {
            KLog.e("===" + e.message);
            // A failed write restores the clicked button, hides the progress row and returns
            // before installation is attempted.
            handler.post({
                mProgressLL.visibility = View.GONE
                view.visibility = View.VISIBLE
            })
            return
        }

        installAPK(file);

    }

    fun installAPK(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android 7.0 on, file:// URIs can't be shared, so go through the FileProvider
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority string has to match a FileProvider declared in the app manifest, or
            // getUriForFile throws.
            val apkUri = FileProvider.getUriForFile(context, "com.bm.jszb", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
        // A forced update (status 2) keeps the dialog open after the installer starts; every other
        // status dismisses it.
        if (mUpdateBean.isVersionStatus != 2) dismiss();
    }
}
