/*
 * Sends JSON requests to a server and delivers typed results through the shared handler, and
 * downloads files to external storage. Request parameters become a JSON string through
 * getJsonString, Gson or JSONObject. That string is URL-encoded, passed through AesUtil.Encrypt
 * and sent as a form field named data by one of the _post1/_post2 overloads. The reply's data
 * field goes through the reverse steps and Gson parses it into the caller's class. The
 * file-posting methods first hand their files to PutObjectSamples.ossUpload and post only once its
 * callback returns, adding the returned strings as extra comma-joined fields; the download methods
 * report completion either directly or from OkHttp's callback thread.
 */
package com.bm.jszb.easeuidemo.http;

import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.calronix.aaronlibrary.base.utils.Logger;
import com.calronix.aaronlibrary.bean.BaseBean;
import com.calronix.aaronlibrary.utils.AesUtil;
import com.bm.jszb.App;
import com.bm.jszb.android.oss.PutObjectSamples;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PostCall {
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of whichever
     * thread first initializes PostCall. That thread must have a Looper, normally the main thread,
     * or the constructor throws. Every PostResponse callback in this class is posted here, so
     * callers always receive results on that thread.
     */
    public static final Handler handler = new Handler();

    /** Tells the caller, on the main thread, that the request failed. */
    private static void postFailure(final PostResponse<?> response) {
        // Posting rather than calling directly keeps the failure callback on the handler's thread.
        // This matters because it is also reached from OkHttp's background callback thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Code -1 with null data is what each local failure in this class reports;
                // failures reported by the server pass the bean's own negative result code
                // instead.
                response.onFailure(-1, null);
            }
        });
    }

    /**
     * Callback pair for the request methods. As called in this class, onSuccess always gets code
     * 0, null data and the parsed body. onFailure always gets null data, with either -1 or the
     * server's negative result code.
     */
    public interface PostResponse<T> {

        void onSuccess(final int code, final byte[] data, final T body);

        void onFailure(final int code, byte[] data);
    }

    public interface PostProgress {
        void onProgress(long current, long max);
    }

    /**
     * Uses the same encoding and reply handling as post but goes through _post2. On a negative
     * server result, _post2 calls onFailure without also showing a Toast of the server message.
     */
    public static <T> void posts(final String url, HashMap<String, String> params, final PostResponse<T> response,
                                 final Class<T> clazz) {
        final String jsonStr = getJsonString(params);
        // Passes no file key, no files and no listener, so the encrypted data field is the only
        // Param handed on.
        _post2(url, jsonStr, response, clazz, null, null, null);
    }

    /**
     * 传统请求
     *
     * @param url
     * @param params
     * @param response
     * @param clazz
     * @param <T>
     */
    public static <T> void post(final String url, HashMap<String, String> params, final PostResponse<T> response,
                                final Class<T> clazz) {
        final String jsonStr = getJsonString(params);
        // The (String) cast on null selects the _post1 overload that takes one file key name. A
        // bare null would match both it and the String[] overload, and the call would not compile.
        _post1(url, jsonStr, response, clazz, (String) null, null, null);
    }

    /**
     * 上传文件
     *
     * @param url
     * @param params
     * @param response
     * @param clazz
     * @param filesKeyName
     * @param files
     * @param progress
     */
    public static <T> void postFiles(final String url, HashMap<String, String> params, final PostResponse<T> response,
                                     final Class<T> clazz, final String filesKeyName, File[] files,
                                     final OkHttpClientManager.ProgressListener progress) {

        // Computed before the upload and kept final so that the anonymous callback below can
        // capture it.
        final String jsonStr = getJsonString(params);
        List<Map<String, File>> list = new ArrayList<>();

        // Each file becomes its own one-entry map under the same key, so three files give three
        // maps all keyed by filesKeyName. An empty array gives an empty list.
        for (int i = 0; i < files.length; i++) {
            Map<String, File> map = new HashMap<>();
            map.put(filesKeyName, files[i]);
            list.add(map);
        }

        // The file maps go to ossUpload, which later calls callBack with a list of one-entry
        // string maps. The request is posted only from inside that callback, so nothing is sent
        // until it runs. The constructor's string arguments and the empty list are passed as they
        // stand.
        new PutObjectSamples(App.oss, "show0505", "", "").ossUpload(list, new PutObjectSamples.UpLoad() {
            @Override
            public void callBack(List<Map<String, String>> list) {
                // Collects the distinct keys in first-seen order. Only the first entry of each map
                // is read, and each map must hold at least one entry, because iterator().next() on
                // an empty map throws NoSuchElementException.
                List<String> keys = new ArrayList<>();
                for (Map<String, String> map : list) {
                    Map.Entry<String, String> entry = map.entrySet().iterator().next();
                    if (keys.size() == 0) {
                        keys.add(entry.getKey());
                    } else {
                        boolean isHas = false;
                        for (String s : keys) {
                            if (s.equals(entry.getKey())) {
                                isHas = true;
                                break;
                            }
                        }
                        if (!isHas) {
                            keys.add(entry.getKey());
                        }
                    }
                }
                // Groups values under their key, keeping list order. For example,
                // [{img:a},{img:b},{doc:c}] gives keys [img, doc] and newParams [{img:[a,b]},
                // {doc:[c]}].
                List<Map<String, List<String>>> newParams = new ArrayList<>();
                if (keys.size() > 0) {
                    for (String s : keys) {
                        List<String> values = new ArrayList<>();
                        for (Map<String, String> map : list) {
                            Map.Entry<String, String> entry = map.entrySet().iterator().next();
                            if (entry.getKey().equals(s)) {
                                values.add(entry.getValue());
                            }
                        }
                        Map<String, List<String>> m = new HashMap<>();
                        m.put(s, values);
                        newParams.add(m);
                    }
                }
                // newParams is empty only when the callback list was empty. In that case the plain
                // overload posts just the data field.
                if (newParams.size() > 0) {
                    // The eight-argument overload turns each group into one comma-joined form
                    // field, so the example above sends img=a,b and doc=c after data.
                    _post1(url, jsonStr, response, clazz, (String) null, null, null, newParams);
                } else {
                    _post1(url, jsonStr, response, clazz, (String) null, null, null);
                }
            }
        }, new ArrayList<String>());
    }

    /**
     * 上传文件(参数类型是Object)
     *
     * @param url
     * @param params
     * @param response
     * @param clazz
     * @param filesKeyName
     * @param files
     * @param fileKeyNameOne
     * @param fileOne
     * @param fileKeyNameTwo
     * @param fileTwo
     * @param progress
     */
    public static <T> void postFiles_(final String url, HashMap<String, Object> params, final PostResponse<T> response,
                                      final Class<T> clazz, final String filesKeyName, File[] files,
                                      final String fileKeyNameOne,
                                      final File fileOne, final String fileKeyNameTwo, final File fileTwo,
                                      final OkHttpClientManager.ProgressListener progress) {
        // Unlike getJsonString, JSONObject(Map) keeps non-string values such as numbers and
        // booleans as JSON values instead of turning them into strings.
        JSONObject jsonObject = new JSONObject(params);
        final String jsonStr = jsonObject.toString();
        List<Map<String, File>> list = new ArrayList<>();

        for (int i = 0; i < files.length; i++) {
            Map<String, File> map = new HashMap<>();
            map.put(filesKeyName, files[i]);
            list.add(map);
        }
        // The two single files are appended after the array's maps, each as its own one-entry map.
        // Grouping in the callback works on the keys the callback returns, so entries that come
        // back under the same key end up in one field.
        Map<String, File> map = new HashMap<>();
        map.put(fileKeyNameOne, fileOne);
        list.add(map);
        Map<String, File> map1 = new HashMap<>();
        map1.put(fileKeyNameTwo, fileTwo);
        list.add(map1);

        // Same flow as in postFiles: the request waits for this callback and then posts the
        // grouped strings alongside data.
        new PutObjectSamples(App.oss, "show0505", "", "").ossUpload(list, new PutObjectSamples.UpLoad() {
            @Override
            public void callBack(List<Map<String, String>> list) {
                List<String> keys = new ArrayList<>();
                for (Map<String, String> map : list) {
                    Map.Entry<String, String> entry = map.entrySet().iterator().next();
                    if (keys.size() == 0) {
                        keys.add(entry.getKey());
                    } else {
                        boolean isHas = false;
                        for (String s : keys) {
                            if (s.equals(entry.getKey())) {
                                isHas = true;
                                break;
                            }
                        }
                        if (!isHas) {
                            keys.add(entry.getKey());
                        }
                    }
                }
                // Builds one key-to-values map per distinct key, in the order the keys were first
                // seen.
                List<Map<String, List<String>>> newParams = new ArrayList<>();
                if (keys.size() > 0) {
                    for (String s : keys) {
                        List<String> values = new ArrayList<>();
                        for (Map<String, String> map : list) {
                            Map.Entry<String, String> entry = map.entrySet().iterator().next();
                            if (entry.getKey().equals(s)) {
                                values.add(entry.getValue());
                            }
                        }
                        Map<String, List<String>> m = new HashMap<>();
                        m.put(s, values);
                        newParams.add(m);
                    }
                }
                // An empty callback list falls back to the overload that sends only the data
                // field.
                if (newParams.size() > 0) {
                    _post1(url, jsonStr, response, clazz, (String) null, null, null, newParams);
                } else {
                    _post1(url, jsonStr, response, clazz, (String) null, null, null);
                }
            }
        }, new ArrayList<String>());
    }

    /**
     * 上传文件
     *
     * @param url
     * @param params
     * @param response
     * @param clazz
     * @param filesKeyName
     * @param files
     * @param fileKeyNameOne
     * @param fileOne
     * @param fileKeyNameTwo
     * @param fileTwo
     * @param progress
     */
    public static <T> void postFiles(final String url, HashMap<String, String> params, final PostResponse<T> response,
                                     final Class<T> clazz, final String filesKeyName, File[] files,
                                     final String fileKeyNameOne,
                                     final File fileOne, final String fileKeyNameTwo, final File fileTwo,
                                     final OkHttpClientManager.ProgressListener progress) {
        // Matches postFiles_ except that the parameters are strings converted by getJsonString,
        // which drops null values and encodes every value as a JSON string.
        final String jsonStr = getJsonString(params);
        List<Map<String, File>> list = new ArrayList<>();

        // Array files first, then fileOne and fileTwo, so the list holds files.length + 2 maps.
        for (int i = 0; i < files.length; i++) {
            Map<String, File> map = new HashMap<>();
            map.put(filesKeyName, files[i]);
            list.add(map);
        }
        Map<String, File> map = new HashMap<>();
        map.put(fileKeyNameOne, fileOne);
        list.add(map);
        Map<String, File> map1 = new HashMap<>();
        map1.put(fileKeyNameTwo, fileTwo);
        list.add(map1);

        // Same upload-then-post flow as the two methods above.
        new PutObjectSamples(App.oss, "show0505", "", "").ossUpload(list, new PutObjectSamples.UpLoad() {
            @Override
            public void callBack(List<Map<String, String>> list) {
                List<String> keys = new ArrayList<>();
                for (Map<String, String> map : list) {
                    Map.Entry<String, String> entry = map.entrySet().iterator().next();
                    if (keys.size() == 0) {
                        keys.add(entry.getKey());
                    } else {
                        boolean isHas = false;
                        for (String s : keys) {
                            if (s.equals(entry.getKey())) {
                                isHas = true;
                                break;
                            }
                        }
                        if (!isHas) {
                            keys.add(entry.getKey());
                        }
                    }
                }
                List<Map<String, List<String>>> newParams = new ArrayList<>();
                if (keys.size() > 0) {
                    for (String s : keys) {
                        List<String> values = new ArrayList<>();
                        for (Map<String, String> map : list) {
                            Map.Entry<String, String> entry = map.entrySet().iterator().next();
                            if (entry.getKey().equals(s)) {
                                values.add(entry.getValue());
                            }
                        }
                        Map<String, List<String>> m = new HashMap<>();
                        m.put(s, values);
                        newParams.add(m);
                    }
                }
                // With results, the eight-argument overload adds the grouped fields; without
                // results, only data is sent.
                if (newParams.size() > 0) {
                    _post1(url, jsonStr, response, clazz, (String) null, null, null, newParams);
                } else {
                    _post1(url, jsonStr, response, clazz, (String) null, null, null);
                }
            }
        }, new ArrayList<String>());

    }

    /**
     * 传统请求(参数类型是Object)
     *
     * @param url
     * @param params
     * @param response
     * @param clazz
     * @param <T>
     */
    public static <T> void postObject(String url, Object params, final PostResponse<T> response,
                                      final Class<T> clazz) {
        // Gson serializes any object. With default settings it leaves null fields out of the JSON.
        Gson g = new Gson();
        final String jsonStr = g.toJson(params);
        // Goes to the overload taking a single file key name, with no files and no listener.
        _post1(url, jsonStr, response, clazz, (String) null, null, null);
    }

    /**
     * Full-argument variant that encrypts params into the data field and forwards every
     * file-related argument and the listener to OkHttpClientManager.post. Unlike the public
     * overloads, it logs only through Logger.dl.
     */
    private static <T> void _post1(final String url, final String params, final PostResponse<T> response,
                                   final Class<T> clazz, String filesKeyName, File[] files, String fileKeyNameOne,
                                   File fileOne, String fileKeyNameTwo, File fileTwo,
                                   OkHttpClientManager.ProgressListener listener) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        try {
            // The JSON is URL-encoded as UTF-8 and then encrypted; the reply path reverses these
            // steps by decrypting and then URL-decoding. A null params string, as getJsonString
            // returns on error, makes encode throw and lands in the catch below.
            p.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            // Returning here means no request is made, but a non-null response still gets
            // onFailure(-1) through the handler.
            if (response != null) {
                postFailure(response);
            }
            return;
        }

        // The log shows the plain JSON after a ? only as text. The request itself carries the
        // encrypted field.
        Logger.dl("AsyncHttpClient.post()------", url + "?" + params);

        OkHttpClientManager.post(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException ioexception) {
                // OkHttp calls this on its own thread when the call fails through cancellation, a
                // connectivity problem or a timeout. The result is moved to the handler.
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                if (response1 != null) {
                    String str;
                    try {
                        // string() reads and closes the body, so it can be read only once. The
                        // reply must be a JSON object with a data field. Any failure while
                        // reading, parsing, decrypting or URL-decoding is caught below and
                        // reported as onFailure(-1).
                        str = response1.body().string();
                        str = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(str).optString("data"),
                                "1234567890abcdef").toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFailure(-1, null);
                            }
                        });
                        return;
                    }

                    Gson g = new Gson();
                    final T bean;
                    try {
                        // Gson parses into the caller's class, and malformed JSON is reported as
                        // onFailure(-1). If Gson returns null, the bean != null check below skips
                        // both callbacks.
                        bean = g.fromJson(str, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailure(response);
                        return;
                    }
                    if (bean != null) {
                        // The cast requires T to be a BaseBean subtype. A result of 0 or 5 reaches
                        // onSuccess, while a result of -2 reaches onFailure(-2).
                        if (((BaseBean) bean).getResult() >= 0) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    response.onSuccess(0, null, bean);
                                }
                            });
                        } else {
                            if (response1 != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The server's result code is passed on, and its message
                                        // is shown as a short Toast using the application context
                                        // from App.getInstance(). Running inside the handler keeps
                                        // the Toast on the handler's thread.
                                        response.onFailure(((BaseBean) bean).getResult(), null);
                                        Toast.makeText(App.getInstance(), ((BaseBean) bean).getMsg(), Toast
                                                .LENGTH_SHORT)
                                                .show();
                                    }
                                });

                            }
                        }
                    }
                }
            }

        }, files, filesKeyName, fileKeyNameOne, fileOne, fileKeyNameTwo, fileTwo, listener, p);
    }

    /**
     * Handles the request and reply like the other _post1 overloads, but adds one form field per
     * entry of newParams after data, in the order newParams lists them. Only the first entry of
     * each map is used, and each map must hold at least one entry.
     */
    public static <T> void _post1(final String url, final String params, final PostResponse<T> response,
                                  final Class<T> clazz, String filesKeyName, File[] files,
                                  final OkHttpClientManager.ProgressListener listener,
                                  List<Map<String, List<String>>> newParams) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        try {
            // Encryption failure ends the call here, before any grouped fields are built.
            p.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            if (response != null) {
                postFailure(response);
            }
            return;
        }
        // data is always first in the list, followed by the grouped fields.
        List<OkHttpClientManager.Param> parmsL = new ArrayList<>();
        parmsL.add(p);
        // For each group, the key becomes the field name and the values become one string.
        for (int i = 0; i < newParams.size(); i++) {
            OkHttpClientManager.Param param = new OkHttpClientManager.Param();
            Map.Entry<String, List<String>> entry = newParams.get(i).entrySet().iterator().next();
            param.key = entry.getKey();
            // join all values of this key with commas
            String s = "";
            // Traced: values [x, y, z] give x,y,z, and a single value is sent as it is.
            for (String str : entry.getValue()) {
                if (s.equals("")) {
                    s = str;
                } else {
                    s = s + "," + str;
                }
            }
            param.value = s;
            parmsL.add(param);
        }
        // Copied into an array because OkHttpClientManager.post receives the Params as an array
        // here.
        OkHttpClientManager.Param[] parms = new OkHttpClientManager.Param[parmsL.size()];
        for (int i = 0; i < parmsL.size(); i++) {
            parms[i] = parmsL.get(i);
        }

        Logger.dl("AsyncHttpClient.post()------", url + "?" + params);
        Logger.e("AsyncHttpClient.post()------", url + "?" + params);

        // Reply handling matches the other _post1 overloads, including the Toast for a negative
        // server result.
        OkHttpClientManager.post(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException ioexception) {
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                if (response1 != null) {
                    String str;
                    try {
                        // Any failure while reading or decoding falls through to the catch and
                        // becomes onFailure(-1) on the handler.
                        str = response1.body().string();
                        str = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(str).optString("data"),
                                "1234567890abcdef").toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                        Logger.e("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFailure(-1, null);
                            }
                        });
                        return;
                    }

                    Gson g = new Gson();
                    final T bean;
                    try {
                        // A null bean from Gson means neither callback fires.
                        bean = g.fromJson(str, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailure(response);
                        return;
                    }
                    if (bean != null) {
                        // A result of 0 or more is success; a negative result is passed to
                        // onFailure together with a Toast of the message.
                        if (((BaseBean) bean).getResult() >= 0) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    response.onSuccess(0, null, bean);
                                }
                            });
                        } else {
                            if (response1 != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        response.onFailure(((BaseBean) bean).getResult(), null);
                                        Toast.makeText(App.getInstance(), ((BaseBean) bean).getMsg(), Toast
                                                .LENGTH_SHORT)
                                                .show();
                                    }
                                });

                            }
                        }
                    }
                }
            }

        }, files, filesKeyName, listener, parms);
    }

    /**
     * Used by post, by postObject and by the file methods when the upload returns nothing. The
     * data field is the only Param, and the file key name, files and listener are forwarded as
     * given.
     */
    public static <T> void _post1(final String url, final String params, final PostResponse<T> response,
                                  final Class<T> clazz, String filesKeyName, File[] files,
                                  final OkHttpClientManager.ProgressListener listener) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        try {
            // An encryption or encoding failure returns before any network call and reports
            // onFailure(-1).
            p.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            if (response != null) {
                postFailure(response);
            }
            return;
        }

        Logger.dl("AsyncHttpClient.post()------", url + "?" + params);
        Logger.e("AsyncHttpClient.post()------", url + "?" + params);

        // Both callbacks deliver their results through the handler, never directly on OkHttp's
        // thread.
        OkHttpClientManager.post(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException ioexception) {
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                // Decoding steps run in the reverse order of the encoding above.
                if (response1 != null) {
                    String str;
                    try {
                        str = response1.body().string();
                        str = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(str).optString("data"),
                                "1234567890abcdef").toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                        Logger.e("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFailure(-1, null);
                            }
                        });
                        return;
                    }

                    Gson g = new Gson();
                    final T bean;
                    try {
                        // T must be a BaseBean subtype for the cast below.
                        bean = g.fromJson(str, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailure(response);
                        return;
                    }
                    if (bean != null) {
                        if (((BaseBean) bean).getResult() >= 0) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    response.onSuccess(0, null, bean);
                                }
                            });
                        } else {
                            if (response1 != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        response.onFailure(((BaseBean) bean).getResult(), null);
                                        Toast.makeText(App.getInstance(), ((BaseBean) bean).getMsg(), Toast
                                                .LENGTH_SHORT)
                                                .show();
                                    }
                                });

                            }
                        }
                    }
                }
            }

        }, files, filesKeyName, listener, p);
    }

    /**
     * Variant that takes an array of file keys instead of one shared key name and forwards
     * filesKeys with files to OkHttpClientManager.post. Encoding and reply handling match the
     * other overloads.
     */
    public static <T> void _post1(final String url, final String params, final PostResponse<T> response,
                                  final Class<T> clazz, String[] filesKeys, File[] files,
                                  final OkHttpClientManager.ProgressListener listener) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        try {
            p.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            if (response != null) {
                postFailure(response);
            }
            return;
        }

        Logger.dl("AsyncHttpClient.post()------", url + "?" + params);
        Logger.e("AsyncHttpClient.post()------", url + "?" + params);

        // Same callback contract: -1 for local failures, the server's negative code for rejected
        // requests, and 0 with the bean on success.
        OkHttpClientManager.post(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException ioexception) {
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                if (response1 != null) {
                    String str;
                    try {
                        // Any exception in reading or decoding becomes onFailure(-1).
                        str = response1.body().string();
                        str = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(str).optString("data"),
                                "1234567890abcdef").toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                        Logger.e("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFailure(-1, null);
                            }
                        });
                        return;
                    }

                    Gson g = new Gson();
                    final T bean;
                    try {
                        // A parse failure is reported through postFailure on the handler.
                        bean = g.fromJson(str, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailure(response);
                        return;
                    }
                    if (bean != null) {
                        if (((BaseBean) bean).getResult() >= 0) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    response.onSuccess(0, null, bean);
                                }
                            });
                        } else {
                            if (response1 != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        response.onFailure(((BaseBean) bean).getResult(), null);
                                        Toast.makeText(App.getInstance(), ((BaseBean) bean).getMsg(), Toast
                                                .LENGTH_SHORT)
                                                .show();
                                    }
                                });

                            }
                        }
                    }
                }
            }

        }, files, filesKeys, listener, p);
    }

    /**
     * Differs from the _post1 overloads only in the negative-result branch, which calls onFailure
     * with the server's code and shows no Toast. In this class, posts is its caller.
     */
    public static <T> void _post2(final String url, final String params, final PostResponse<T> response,
                                  final Class<T> clazz, String filesKeyName, File[] files,
                                  final OkHttpClientManager.ProgressListener listener) {
        OkHttpClientManager.Param p = new OkHttpClientManager.Param();
        p.key = "data";
        try {
            p.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "1234567890abcdef").toString();
        } catch (Exception e1) {
            e1.printStackTrace();
            if (response != null) {
                postFailure(response);
            }
            return;
        }

        Logger.dl("AsyncHttpClient.post()------", url + "?" + params);
        Logger.e("AsyncHttpClient.post()------", url + "?" + params);

        // Transport failures and replies are handled the same way as in _post1.
        OkHttpClientManager.post(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException ioexception) {
                if (response != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            response.onFailure(-1, null);
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response1) throws IOException {
                if (response1 != null) {
                    String str;
                    try {
                        str = response1.body().string();
                        str = URLDecoder.decode(AesUtil.Decrypt(new JSONObject(str).optString("data"),
                                "1234567890abcdef").toString(), "utf-8");
                        Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                        Logger.e("AsyncHttpClient.post()------", url + "?" + params + "    response:" + str);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFailure(-1, null);
                            }
                        });
                        return;
                    }

                    Gson g = new Gson();
                    final T bean;
                    try {
                        bean = g.fromJson(str, clazz);
                    } catch (Exception e) {
                        e.printStackTrace();
                        postFailure(response);
                        return;
                    }
                    if (bean != null) {
                        // A result of 0 or more is success; anything below goes to the failure
                        // branch without a Toast.
                        if (((BaseBean) bean).getResult() >= 0) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    response.onSuccess(0, null, bean);
                                }
                            });
                        } else {
                            if (response1 != null) {
                                handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // The message is not shown here, so the caller's onFailure
                                        // decides what the user sees.
                                        response.onFailure(((BaseBean) bean).getResult(), null);
                                    }
                                });

                            }
                        }
                    }
                }
            }

        }, files, filesKeyName, listener, p);
    }

    /**
     * 将map转成json
     *
     * @return
     */
    public static String getJsonString(HashMap<String, String> params) {
        // Starts as null so that both catch branches return null. Request methods then fail at
        // URL-encoding and report onFailure(-1).
        String s = null;
        JSONObject object = new JSONObject();
        try {
            // A null params map throws NullPointerException here, and the general catch handles
            // it.
            for (Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator(); iter.hasNext(); ) {
                Map.Entry entry = iter.next();
                String key = entry.getKey().toString();
                // A null value is passed to put as null, and JSONObject.put with a null value
                // removes the key. So {a=1, b=null} becomes {"a":"1"}, with every remaining value
                // stored as a JSON string.
                String val = entry.getValue() == null ? null : entry.getValue().toString();
                object.put(key, val);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            return s;
        } catch (Exception e1) {
            e1.printStackTrace();
            return s;
        }
        // Key order in the output follows JSONObject and not the order of the HashMap.
        s = object.toString();
        return s;
    }

    /**
     * 下载视频
     *
     * @param sourceUrl
     */
    public static void DowonLoadFile(final String sourceUrl, final OnDownLoadCompletedListener listener) {
        String filename = "CollectVideo" + System.currentTimeMillis() + ".mp4";
        if (sourceUrl.contains("/")) {
            filename = sourceUrl.substring(sourceUrl.lastIndexOf("/"));
        }
        // Files go into a jszbVideo folder under the public Downloads directory, and missing
        // folders are created first.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dirs = new File(dir, "jszbVideo");
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File ff = new File(dirs, filename);
        final String SDPath = ff.getAbsolutePath();
        // An existing file with the same name counts as already downloaded. The listener gets its
        // path at once on the calling thread, and no request is made.
        if (ff.exists()) {
            if (listener != null) {
                listener.onCompleted(SDPath);
            }
        } else {
            // A new OkHttpClient is built for this download, and enqueue runs the call
            // asynchronously, so the method returns before any bytes are written.
            Request request = new Request.Builder().url(sourceUrl).build();
            final OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures are only logged; onCompleted is not called and no file is
                    // created.
                    Log.d("h_bl", "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        // contentLength is read only to compute the percentage below.
                        long total = response.body().contentLength();
                        File file = new File(SDPath);
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        // Copies the body to the file in chunks of up to 2048 bytes until read
                        // returns -1. sum holds the total bytes written so far.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Percentage of bytes received so far; for example, 1024 of 4096 bytes
                            // gives 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                        }
                        fos.flush();
                        //下载完成
                        if (listener != null) {
                            // onCompleted runs here on OkHttp's callback thread rather than the
                            // main thread, and only after the whole body has been flushed to the
                            // file.
                            listener.onCompleted(SDPath);
                        }
                    } catch (Exception e) {
                        // Deleting the partial file keeps the exists() check above from treating
                        // an interrupted download as complete on the next call.
                        e.printStackTrace();
                        new File(SDPath).delete();
                    } finally {
                        // Each stream is closed in its own try so that a failure closing one does
                        // not skip the other; close errors are ignored.
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * 下载图片
     *
     * @param sourceUrl
     */
    public static void DonwLoadImg(final String sourceUrl, final OnDownLoadCompletedListener listener) {
        // Follows the same flow as DowonLoadFile, but the fallback name ends in .jpg.
        String filename = "CollectVideo" + System.currentTimeMillis() + ".jpg";
        if (sourceUrl.contains("/")) {
            filename = sourceUrl.substring(sourceUrl.lastIndexOf("/"));
        }
        // Unlike the video download, the folder is jszbImg at the root of external storage rather
        // than inside Downloads.
        File dir = Environment.getExternalStorageDirectory();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File dirs = new File(dir, "jszbImg");
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File ff = new File(dirs, filename);
        final String SDPath = ff.getAbsolutePath();
        // A file with this name already on disk is reported at once, and no request is made.
        if (ff.exists()) {
            if (listener != null) {
                listener.onCompleted(SDPath);
            }
        } else {
            Request request = new Request.Builder().url(sourceUrl).build();
            final OkHttpClient client = new OkHttpClient();
            // The download runs asynchronously, and completion is reported from OkHttp's callback
            // thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("h_bl", "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        File file = new File(SDPath);
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        // The copy loop and byte counting are the same as in the video download.
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                        }
                        fos.flush();
                        //下载完成
                        if (listener != null) {
                            // Called only after every byte has been written and flushed.
                            listener.onCompleted(SDPath);
                        }
                    } catch (Exception e) {
                        // A partly written image is removed so that a later call downloads it
                        // again.
                        e.printStackTrace();
                        new File(SDPath).delete();
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Variant where the caller chooses the fallback file name and the parent folder. Files still
     * go into a jszbVideo subfolder of dir.
     */
    public static void DowonLoadFile(final String sourceUrl, final OnDownLoadCompletedListener listener, String
            defaultFileName, File dir) {
        // defaultFileName is used only when sourceUrl contains no slash, so the caller must
        // include any extension in it.
        String filename = defaultFileName;
        if (sourceUrl.contains("/")) {
            filename = sourceUrl.substring(sourceUrl.lastIndexOf("/"));
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A missing dir is created before its jszbVideo subfolder.
        File dirs = new File(dir, "jszbVideo");
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        File ff = new File(dirs, filename);
        final String SDPath = ff.getAbsolutePath();
        // An existing file short-circuits the download just as in the other two methods.
        if (ff.exists()) {
            if (listener != null) {
                listener.onCompleted(SDPath);
            }
        } else {
            Request request = new Request.Builder().url(sourceUrl).build();
            final OkHttpClient client = new OkHttpClient();
            // Failure and success handling matches DowonLoadFile, including deletion of a partial
            // file.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("h_bl", "onFailure");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        File file = new File(SDPath);
                        file.createNewFile();
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                            //下载中
                        }
                        fos.flush();
                        //下载完成
                        if (listener != null) {
                            // Runs on OkHttp's callback thread, so listeners that touch views must
                            // switch threads themselves.
                            listener.onCompleted(SDPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new File(SDPath).delete();
                    } finally {
                        try {
                            if (is != null)
                                is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null)
                                fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the absolute path of the saved or already present file, either on the calling
     * thread or on OkHttp's callback thread.
     */
    public interface OnDownLoadCompletedListener {
        void onCompleted(String path);
    }
}
