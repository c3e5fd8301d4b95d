/*
 * Saves and returns a single raw string under the key "creaddate" in the "user_creat" preferences
 * file, with no JSON conversion either way.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.google.gson.Gson;

public class SharedPreferencesCreatData extends BaseSharedPreferences {
    public static SharedPreferencesCreatData instance = null;
    public static final String ADD_FRD = "creaddate";

    @Override
    public String getFilename() {
        return "user_creat";
    }

    public static SharedPreferencesCreatData getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesCreatData();
        }
        return instance;
    }

    public void setDate(String easeuser) {
        Gson gson = new Gson();
        this.set(ADD_FRD, easeuser);
    }

    /**
     * Returns the stored text as it is, with no length check or parsing, unlike the JSON-backed
     * sibling classes.
     */
    public String getDate(){
        String json = this.get(ADD_FRD);
        return json;
    }

}
