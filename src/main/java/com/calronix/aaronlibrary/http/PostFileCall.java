/*
 * Sends a multipart POST whose fields are AES-encrypted and whose reply is decrypted into a typed
 * bean, delivered through a shared Handler. post turns the string parameters into JSON text. _post
 * pairs the files with their keys, encrypts the JSON under the form field "data" and calls
 * OkHttpClientManager.post. Its callback decrypts the body, parses it with Gson and picks
 * onSuccess or onFailure from the bean's result. Every call to postResponse is posted through
 * handler rather than run on the OkHttp thread.
 */
package com.calronix.aaronlibrary.http;

import android.os.Handler;
import android.widget.Toast;

import com.bm.jszb.easeuidemo.http.OkHttpClientManager;
import com.calronix.aaronlibrary.base.utils.Logger;
import com.calronix.aaronlibrary.bean.BaseBean;
import com.calronix.aaronlibrary.utils.AesUtil;
import com.calronix.aaronlibrary.utils.SharedPreferencesSetting;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PostFileCall {

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * so posted callbacks and the toast run on that thread; initializing the class on a thread
     * without a Looper throws.
     */
    public final static Handler handler = new Handler();
    public interface PostResponse<T> {
        void onSuccess(int code, byte[] data, T object);

        void onFailure(int code, byte[] data);
    }

    public interface PostProgress {
        void onProgress(long filepos, long filelen);
    }

    /**
     * Each entry becomes a JSON string member, e.g. {id=7} gives {"id":"7"}; if this throws,
     * including on a null params map, the stack trace is printed and postResponse is never called.
     */
    public static <T> void post(final String url, HashMap<String, String> params, HashMap<String, File> fileParams, final PostResponse<T> postResponse, final Class<T> clazz, OkHttpClientManager.ProgressListener progress) {
        JSONObject object = new JSONObject();
        try {
            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                object.put(key, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        PostFileCall._post(url, object.toString(), postResponse, fileParams, clazz,progress);
    }

    /**
     * files[i] and filekeys[i] come from the same entry, so each file stays paired with its key in
     * HashMap iteration order; fileParams must not be null.
     */
    private static <T> void _post(final String url, final String params, final PostResponse<T> postResponse, HashMap<String, File> fileParams, final Class<T> clazz,OkHttpClientManager.ProgressListener progress) {
        Iterator<Map.Entry<String, File>> iterator = fileParams.entrySet().iterator();
        File[]files=new File[fileParams.size()];
        String[]filekeys=new String[fileParams.size()];
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry<String,File>fileEntry = iterator.next();
            files[i]=fileEntry.getValue();
            filekeys[i]=fileEntry.getKey();
            i++;
        }
        OkHttpClientManager.Param param=new OkHttpClientManager.Param();
        // The whole JSON text travels as one form field; if encryption fails, no request is sent
        // and postResponse is not called.
        param.key="data";
        try {
            param.value = AesUtil.Encrypt(params, ServerUrl.PASS_KEY).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        OkHttpClientManager.post(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport error is reported as code -1 with null data, and is dropped when
                // postResponse is null.
                if (postResponse != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            postResponse.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response != null) {
                    String jsonString;
                    Gson gson;
                    try {
                        // The body is decrypted with the same PASS_KEY and then URL-decoded as
                        // UTF-8; a failure in either step becomes onFailure(-1, null).
                        jsonString = URLDecoder.decode(AesUtil.Decrypt(response.body().string(), ServerUrl.PASS_KEY).toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + jsonString);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                postResponse.onFailure(-1, null);
                            }
                        });
                        return;
                    }
                    gson = new Gson();
                    final T bean = gson.fromJson(jsonString, clazz);
                    // clazz must extend BaseBean for this cast; a result of zero or more counts as
                    // success and reaches onSuccess with code 0.
                    if (((BaseBean) bean).getResult() >= 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                postResponse.onSuccess(0, null, bean);
                            }
                        });
                    } else {
                        // For a negative result, onFailure is queued before the toast showing the
                        // server's getMsg text, and the handler runs them in that order.
                        if (response != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    postResponse.onFailure(-1, null);
                                }
                            });
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(SharedPreferencesSetting.applicationContext, ((BaseBean) bean).getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

            }
        },files,filekeys,progress,param);
    }
}
