/*
 * Keeps one JSDDSettingInfo as JSON under "JSDDInfo" in the "JSDDInfo_file" preferences file, via
 * a single shared instance created on first use.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.easeuidemo.bean.JSDDSettingInfo;
import com.google.gson.Gson;

public class SharedPreferencesJSDD extends BaseSharedPreferences {
    public static SharedPreferencesJSDD instance = null;
    public static final String USER_BEAN = "JSDDInfo";

    @Override
    public String getFilename() {
        return "JSDDInfo_file";
    }

    public static SharedPreferencesJSDD getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesJSDD();
        }
        return instance;
    }

    public void setJSDDInfo(JSDDSettingInfo userBean) {
        Gson gson = new Gson();
        this.set(USER_BEAN, gson.toJson(userBean));
    }

    public JSDDSettingInfo getJSDDInfo(){
        String json = this.get(USER_BEAN);
        JSDDSettingInfo userBean = null;
        // A stored value of one character or less yields null. A bean saved as null is written by
        // Gson as "null" and reads back as null too.
        if (json.length() > 1){
            Gson gson = new Gson();
            userBean = new JSDDSettingInfo();
            userBean = gson.fromJson(json, JSDDSettingInfo.class);
        }
        return userBean;
    }

}
