/*
 * Sends a blocking POST whose parameters are turned into JSON, URL-encoded, AES-encrypted and sent
 * as one "data" form field. The reply's "data" field goes through the same steps in reverse, and
 * Gson maps the resulting JSON onto the caller's class. postSync builds the JSON from a map and
 * hands it to _post1Sync with no files or listener.
 */
package com.bm.jszb.easeuidemo.http;

import com.calronix.aaronlibrary.base.utils.Logger;
import com.calronix.aaronlibrary.utils.AesUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PostSyncCall {
	
	public static <T> T postSync(String url, HashMap<String, String> params, Class<T> clazz) throws IOException{
		
		String jsonStr = getJsonString(params);
		
		return _post1Sync(url, jsonStr, clazz, null, null, null);
	}
	/**
	 * Returns null if encryption fails or no response arrives. Failures while reading, decrypting
	 * or decoding the reply are rethrown as IOException.
	 */
	public static <T> T _post1Sync(String url, String params, Class<T> clazz, String fileKeyName, File[] files,  OkHttpClientManager.ProgressListener listener) throws IOException{
		
		Response response = null;
		T t = null;
		String decrypt = null;
		String result = null;
		
		OkHttpClientManager.Param param = new OkHttpClientManager.Param();
		param.key = "data";
		try {
			// URL-encoding comes before encryption, so the reply is decrypted first and
			// URL-decoded second.
			param.value = AesUtil.Encrypt(URLEncoder.encode(params, "utf-8"), "AES_KEY_16_CHARS").toString();
		} catch (Exception e2) {
			e2.printStackTrace();
			return null;
		}
		
		Logger.dl("AsyncHttpClient.post()------", url + "?" + params);
		Logger.e("AsyncHttpClient.post()------", url + "?" + params);
		
		response = OkHttpClientManager.postSync(url, files, fileKeyName, listener, param);
		
		if(null != response){
			try {
				result = response.body().string();

				decrypt = AesUtil.Decrypt(new JSONObject(result).optString("data"),"AES_KEY_16_CHARS");
				result = URLDecoder.decode(decrypt.toString(),"utf-8");
				
				Logger.dl("AsyncHttpClient.post()------", url + "?" + params + "    response:" + result);
				Logger.e("AsyncHttpClient.post()------", url + "?" + params + "    response:" + result);
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new IOException(e1);
			}
			Gson g = new Gson();
			t = g.fromJson(result, clazz);
		}
		
		return t;
	}
	
	/**
	 * A null value is passed to put, which in org.json drops that key. Any exception, such as from
	 * a null map, returns null instead of a string. For example, {a=1} gives {"a":"1"}.
	 */
	public static String getJsonString(HashMap<String, String> params){
		String json = null;

		JSONObject jsonObject = new JSONObject();
		try {
			Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = entry.getKey().toString();
				String val = entry.getValue() == null ? null : entry.getValue().toString();
				
				jsonObject.put(key, val);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			return json;
		} catch (Exception e1) {
			e1.printStackTrace();
			return json;
		}

		json = jsonObject.toString();
		
		return json;
	}
	
}
