/*
 * Saves and reads one STBean as JSON under the key "st_scale", in a preferences file also named
 * "st_scale".
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.easeuidemo.bean.STBean;
import com.google.gson.Gson;

public class SharedPreferencesST extends BaseSharedPreferences {
    public static SharedPreferencesST instance = null;
    public static final String ST_BEAN = "STBean";
    public static final String ST_SCALE = "st_scale";

    @Override
    public String getFilename() {
        return "st_scale";
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static SharedPreferencesST getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesST();
        }
        return instance;
    }

    public void setScaler(STBean userBean) {
        Gson gson = new Gson();
        this.set(ST_SCALE, gson.toJson(userBean));
    }

    public STBean getScale(){
        String json = this.get(ST_SCALE);
        STBean userBean = null;
        // Text of one character or less yields null. A null bean is stored by Gson as "null" and
        // reads back as null too.
        if (json.length() > 1){
            Gson gson = new Gson();
            userBean = new STBean();
            userBean = gson.fromJson(json, STBean.class);
        }
        return userBean;
    }
}
