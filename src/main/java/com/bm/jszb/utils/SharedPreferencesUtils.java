/*
 * Static wrapper over one private preferences file. The file is opened once when the class loads,
 * and every setter writes through a single shared editor and commits synchronously. Objects are
 * stored as their toString text and read back by JSON parsing, with Gson for users and fastjson
 * for magazine records. Read-progress keys embed the stored user's id.
 */
package com.bm.jszb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.bm.jszb.App;
import com.bm.jszb.bean.MagazineFindHintBean;
import com.bm.jszb.bean.UserBean;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * 共享首选项操作类
 */
public class SharedPreferencesUtils {
    /**
     * Shared by all methods; the editor is reused for every write.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;
    private static final String COMMON_SP = "COMMON_SP";

    static {
        if (sp == null) {
            // Runs at class load, so App.getInstance() must already return the application.
            sp = App.getInstance().getSharedPreferences(COMMON_SP, Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = sp.edit();
        }
    }

    public static void setLastRegisterMobile(String mobile) {
        // commit writes to disk synchronously; its success flag is ignored.
        editor.putString(SPContents.COMMON_LAST_REGISTER_MOBILE_KEY, mobile).commit();
    }

    public static String getLastRegisterMobile() {
        return sp.getString(SPContents.COMMON_LAST_REGISTER_MOBILE_KEY, SPContents.STRING_EMPTY);
    }

    public static void setUserInfo(UserBean userBean) {
        // getUserInfo parses this back with Gson, so the round trip relies on UserBean.toString
        // yielding JSON.
        editor.putString(SPContents.USER_INFO, userBean.toString());
        editor.commit();
    }

    public static UserBean getUserInfo() {
        Gson gson = new Gson();
        String str = sp.getString(SPContents.USER_INFO, SPContents.STRING_EMPTY);
        return gson.fromJson(str, UserBean.class);
    }


    public static void setPassword(String password) {
        editor.putString(SPContents.USER_PASSWORD, password);
        editor.commit();
    }

    public static String getPassword() {
        // Returns the marker "为空" rather than null or "" when no password was saved.
        return sp.getString(SPContents.USER_PASSWORD, "为空");
    }

    /**
     * 更新版本时是否提示版本更新信息
     *
     * @param enable
     */
    public static void setEnableUpdateIntro(boolean enable) {
        editor.putBoolean(SPContents.ENABLE_UPDATE_INTRO, enable);
        editor.commit();
    }

    public static boolean getEnableUpdateIntro() {
        // Defaults to true, so the intro shows until it is explicitly disabled.
        return sp.getBoolean(SPContents.ENABLE_UPDATE_INTRO, true);
    }

    public static boolean isFirstJoin() {
        // True until resetFirstJoin stores false, and no method here sets it back.
        return sp.getBoolean(SPContents.IS_FIRST_JOIN, true);
    }

    public static void resetFirstJoin() {
        editor.putBoolean(SPContents.IS_FIRST_JOIN, false);
        editor.commit();
    }

    public static void saveMagazineInfo(MagazineFindHintBean bean) {
        editor.putString(SPContents.FIND_MAGAZINE_RECORD, bean.toString());
        editor.commit();
    }

    public static MagazineFindHintBean getMagazineInfo() {
        return JSON.parseObject(sp.getString(SPContents.FIND_MAGAZINE_RECORD, ""), MagazineFindHintBean.class);
    }

    public static void saveReadPlan(int bookId, int plan) {
        // Needs stored user info for the id. Locale.CHINESE fixes digit formatting regardless of
        // the device locale; user 5, book 9 gives "book_plan_user5_9".
        String key = String.format(Locale.CHINESE, SPContents.BOOK_PLAN, getUserInfo().getId(), bookId);
        editor.putInt(key, plan);
        editor.commit();
    }

    public static int getReadPlan(int bookId) {
        String key = String.format(Locale.CHINESE, SPContents.BOOK_PLAN, getUserInfo().getId(), bookId);
        // 0 when no progress was saved for this user and book.
        return sp.getInt(key, 0);
    }

}
