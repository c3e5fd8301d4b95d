/*
 * Persists one Users object as JSON under "EaseUsers" in the "EaseUsers" file. This storage is
 * separate from SharedPreferencesEaseUser, which uses "EaseUser" for both names.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.google.gson.Gson;
import com.hyphenate.easeui.model.Users;

public class SharedPreferencesEaseUsers extends BaseSharedPreferences {
    public static SharedPreferencesEaseUsers instance = null;
    public static final String Ease_User = "EaseUsers";

    @Override
    public String getFilename() {
        return "EaseUsers";
    }

    public static SharedPreferencesEaseUsers getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesEaseUsers();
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
