/*
 * Persists one Users object as JSON under "EaseUser" in the "EaseUser" file. This storage is
 * separate from SharedPreferencesEaseUsers, which uses "EaseUsers" for both names.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.google.gson.Gson;
import com.hyphenate.easeui.model.Users;

public class SharedPreferencesEaseUser extends BaseSharedPreferences {
    public static SharedPreferencesEaseUser instance = null;
    public static final String Ease_User = "EaseUser";

    @Override
    public String getFilename() {
        return "EaseUser";
    }

    public static SharedPreferencesEaseUser getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesEaseUser();
        }
        return instance;
    }

    public void setEaseUser(Users easeuser) {
        Gson gson = new Gson();
        this.set(Ease_User, gson.toJson(easeuser));
    }

    public Users getEaseUser(){
        String json = this.get(Ease_User);
        Users easeuser = null;
        // Text of one character or less gives null. Gson writes a null Users as "null", which
        // parses back to null as well.
        if (json.length() > 1){
            Gson gson = new Gson();
            easeuser = new Users();
            easeuser = gson.fromJson(json, Users.class);
        }
        return easeuser;
    }

}
