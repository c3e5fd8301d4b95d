/*
 * Uploads local files to cloud storage through the app's upload manager, after first fetching an
 * upload token from the server. Callers create it with a context, attach a listener with
 * setmListener, then call uploadFileByString for one path or uploadFilesByString for a list.
 * Results reach the listener as the storage hash strings. A progress dialog is passed to the token
 * request, and dismissing it sets isUploadCancel. The batch path copies duplicate entries to new
 * files and reports success only after every slot in its result array is filled.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bm.jszb.App;
import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.configs.CommonConfig;
import com.bm.jszb.dialog.ProcessDialog;
import com.bm.jszb.https.NetCallBack;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.listeners.CloudStorageUploadListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.socks.library.KLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CloudStorageManager {

    private Context context;
    private CloudStorageUploadListener mListener;
    /**
     * Key read from the storage response on success; its value is what the listener receives as
     * the uploaded file's path.
     */
    private String file_name_key = "hash";
    private String error_key = "error";
    private ProcessDialog mDialog;
    private boolean isUploadCancel = false;

    /**
     * With a null context, no dialog is created, so mDialog stays null for the token requests.
     */
    public CloudStorageManager(Context context) {
        if (context == null) return;
        this.context = context;
        mDialog = new ProcessDialog(context);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isUploadCancel = true;
            }
        });
    }

    /**
     * Returns this so calls can be chained; callbacks read mListener only when they complete, so
     * it must be set before then.
     */
    public CloudStorageManager setmListener(CloudStorageUploadListener mListener) {
        this.mListener = mListener;
        return this;
    }

    public CloudStorageManager uploadFileByString(final String path) {
        // The token request is asynchronous, so the upload starts only from onSuccess and this
        // method returns at once.
        getTokenFromService(new NetCallBack<BaseBean<String>>() {
            @Override
            protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> bean) {
                uploadByString(path, bean.getData());
            }

            @Override
            protected void onFinish(@NonNull Call<BaseBean<String>> call) {
                super.onFinish(call);

            }
        }.setLoadingDialog(mDialog));
        return this;
    }

    /**
     * Can be called directly with a token already in hand; no key is passed, and the result is
     * read from the response's hash field.
     */
    public CloudStorageManager uploadByString(final String path, final String token) {
        App.getInstance().getQINIUUploadManager().put(path, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the hash is passed as both path arguments of onUploadFileSuccess; on
                // failure the listener gets index 0 and the response's error text, or an empty
                // string when there is no response body.
                if (info.isOK()) {
                    String path = response.optString(file_name_key);
                    if (mListener != null) {
                        mListener.onUploadFileSuccess(path, path, mDialog);
                    }
                } else {
                    String error_info = response != null ? response.optString(error_key, "") : "";
                    if (mListener != null) {
                        mListener.onError(0, error_info);
                    }

                }
                ToastUtils.show("上传成功");
            }
        }, null);
        return this;
    }

    public CloudStorageManager uploadFilesByString(final List<String> mList) {
        // Null or empty input is reported as an error at index 0, and no token is requested.
        if (mList == null || mList.isEmpty()) {
            if (mListener != null) {
                mListener.onError(0, "Android批量上传传入集合为空");
            }
            return this;
        }

        final ArrayList<String> copys = new ArrayList<>();
        // Repeated paths are copied to a new file so each entry is uploaded on its own
        for (int i = 0 ; i < mList.size(); i++) {
            // An earlier index for the same value means a duplicate. For example, in [a, b, a] the
            // third entry is copied to a file named from the time, index and token, so it uploads
            // separately. If the copy fails, the entry is left as it is. mList is changed in
            // place.
            if (mList.indexOf(mList.get(i)) != i) {
                String temp = CommonConfig.SAVE_FILE_BASE + System.currentTimeMillis() + "_" + i + App.getInstance().getToken();
                if(FileUtil.copy(mList.get(i), temp)){
                    mList.set(i, temp);
                    copys.add(temp);
                }
            }
            File f = new File(mList.get(i));
            KLog.e("===" + f.getAbsolutePath());
        }

        getTokenFromService(new NetCallBack<BaseBean<String>>() {
            @Override
            protected void onSuccess(Call<BaseBean<String>> call, Response<BaseBean<String>> response, BaseBean<String> bean) {
                // One slot per entry. Slots fill in any order as uploads complete, and success
                // fires from whichever completion fills the last empty slot.
                final String[] paths = new String[mList.size()];
                UploadManager mManager = App.getInstance().getQINIUUploadManager();
                for (int i = 0; i < mList.size(); i++) {
                    final int index = i;
                    // Entries starting with http count as already uploaded and go into their slot
                    // unchanged; for example, with one such entry and one local file, slot 0 fills
                    // at once and success is reported when the local upload returns its hash.
                    if (!mList.get(i).startsWith("http")) {
                        mManager.put(mList.get(i), null, bean.getData(), new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    String path = response.optString(file_name_key);
                                    paths[index] = path;
                                } else {
                                    // A failed upload leaves its slot empty, so this batch never
                                    // reaches the success callback; the listener gets the failing
                                    // index instead.
                                    if (mListener != null) {
                                        mListener.onError(index, "");
                                    }
                                }

                                if (checkEmpty(paths) && mListener != null) {
                                    copys.clear();
                                    List<String> returnPath = Arrays.asList(paths);
                                    // The listener receives the input list with duplicate copies
                                    // substituted, plus the hashes joined by commas in input
                                    // order.
                                    mListener.onUploadFilesSuccess(mList, com.qiniu.android.utils.StringUtils.join(returnPath.toArray(new String[returnPath.size()]), ","), mDialog);
                                }
                            }
                        }, null);
                    } else {
                        paths[index] = mList.get(index);
                        if (mListener != null && checkEmpty(paths)) {
                            copys.clear();
                            List<String> returnPath = Arrays.asList(paths);
                            mListener.onUploadFilesSuccess(mList, com.qiniu.android.utils.StringUtils.join(returnPath.toArray(new String[returnPath.size()]), ","), mDialog);
                        }
                    }
                }
            }

            // Empty, so the base class's onFinish does not run for this request.
            @Override
            protected void onFinish(@NonNull Call<BaseBean<String>> call) {
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                super.onFailure(call, t);
                // The dialog is dismissed only on failure here, which also sets isUploadCancel
                // through the listener set in the constructor.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }.setLoadingDialog(mDialog));
        return this;
    }


    private void getTokenFromService(NetCallBack<BaseBean<String>> callBack) {
        RestClient.api().getCloudStorageToken()
                .enqueue(callBack);
    }

    /**
     * Returns true only when no value is null or empty; for example, {"h1", null} gives false, and
     * an empty array gives true.
     */
    private boolean checkEmpty(String[] values) {
        boolean valid = true;
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                valid = false;
                break;
            }
        }
        return valid;
    }
}
