/*
 * Stores one AddFrdBean as JSON under the key "add_frd", through a single shared instance created
 * on first use.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.easeuidemo.bean.AddFrdBean;
import com.google.gson.Gson;

public class SharedPreferencesAddFrd extends BaseSharedPreferences {
    public static SharedPreferencesAddFrd instance = null;
    public static final String ACCOUNT_BEAN = "accountBean";
    public static final String ADD_FRD = "add_frd";

    @Override
    public String getFilename() {
        // Same file name as SharedPreferencesOtherUser and SharedPreferencesUser, which also use
        // the "accountBean" key name declared here.
        return "user_file";
    }

    public static SharedPreferencesAddFrd getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesAddFrd();
        }
        return instance;
    }

    public void setEaseUser(AddFrdBean easeuser) {
        Gson gson = new Gson();
        this.set(ADD_FRD, gson.toJson(easeuser));
    }

    public AddFrdBean getUserBean(){
        String json = this.get(ADD_FRD);
        AddFrdBean easeuser = null;
        // A stored value of one character or less, such as "", yields null. Gson writes a null
        // bean as "null", which also parses back to null.
        if (json.length() > 1){
            Gson gson = new Gson();
            easeuser = new AddFrdBean();
            easeuser = gson.fromJson(json, AddFrdBean.class);
        }
        return easeuser;
    }

}
