/*
 * Keeps a set of live ids in the "live_info" preferences file under "liveIds". Every change reads
 * a copy of the stored set, edits it and writes the whole set back. The writes go through the
 * private set overload, which talks to SharedPreferences directly using CrashApplication.APP.
 */
package com.bm.jszb.easeuidemo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calronix.aaronlibrary.base.app.CrashApplication;
import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPreferencesLive extends BaseSharedPreferences {
    public static SharedPreferencesLive instance = null;

    private static final String LIVEIDS = "liveIds";

    public static SharedPreferencesLive getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesLive();
        }
        return instance;
    }

    @Override
    public String getFilename() {
        return "live_info";
    }

    /**
     * An overload, not an override, so the base class's own set stays callable. A null key is
     * ignored and a null set is stored as empty. apply writes to disk asynchronously, while later
     * reads in this process already see the new set.
     */
    private void set(String key, Set<String> value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            value = new HashSet<>();
        }

        Context context = CrashApplication.APP;
        SharedPreferences pref = context.getSharedPreferences(getFilename(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    private Set<String> gets(String key) {
        if (key == null) {
            return new HashSet<>();
        }

        Context context = CrashApplication.APP;
        SharedPreferences pref = context.getSharedPreferences(getFilename(), Context.MODE_PRIVATE);
        // 返回副本，SharedPreferences 返回的集合不可直接修改
        return new HashSet<>(pref.getStringSet(key, new HashSet<>()));
    }

    public Set<String> getLiveIds() {
        return gets(LIVEIDS);
    }


    public void setLiveIds(Set<String> value) {
        this.set(LIVEIDS, value);
    }


    public void addLiveId(String liveId) {
        Set<String> ids = gets(LIVEIDS);
        // Adding an id already present leaves the set unchanged, though it is still written back.
        ids.add(liveId);
        setLiveIds(ids);
    }

    public void removeId(String removeId) {
        Set<String> ids = getLiveIds();
        // e.g. removing "a" from {"a","b"} logs 2 then 1, while an absent id logs the same size
        // twice.
        Log.e("asdasdasd", "befor ids size:" + ids.size());
        ids.remove(removeId);
        Log.e("asdasdasd", "after ids size:" + ids.size());
        setLiveIds(ids);
    }

    public void clearIds() {
        setLiveIds(new HashSet<String>());
    }


}
