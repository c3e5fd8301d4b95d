/*
 * Stores another user's OtherUserBean and a MemberAccountInfoBean as JSON under "userbean" and
 * "accountBean". It derives the id, account id and mobile from the stored user bean when the
 * "isLogin" flag is set.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.bean.OtherUserBean;
import com.bm.jszb.easeuidemo.bean.MemberAccountInfoBean;
import com.google.gson.Gson;

public class SharedPreferencesOtherUser extends BaseSharedPreferences {
    public static SharedPreferencesOtherUser instance = null;
    public static final String ACCOUNT_BEAN = "accountBean";
    public static final String USER_BEAN = "userbean";

    @Override
    public String getFilename() {
        // Same file name and key names as SharedPreferencesUser, so storing through either class
        // overwrites the same entries.
        return "user_file";
    }

    public static SharedPreferencesOtherUser getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesOtherUser();
        }
        return instance;
    }

    public void setUserBean(OtherUserBean userBean) {
        Gson gson = new Gson();
        this.set(USER_BEAN, gson.toJson(userBean));
    }

    public OtherUserBean getUserBean(){
        String json = this.get(USER_BEAN);
        OtherUserBean userBean = null;
        // One character or less gives null. A bean saved as null is written as "null" and also
        // reads back as null.
        if (json.length() > 1){
            Gson gson = new Gson();
            userBean = new OtherUserBean();
            userBean = gson.fromJson(json, OtherUserBean.class);
        }
        return userBean;
    }
    public void setAccountBean(MemberAccountInfoBean userBean) {
        Gson gson = new Gson();
        this.set(ACCOUNT_BEAN, gson.toJson(userBean));
    }

    public  MemberAccountInfoBean getAccountInfoBen(){
        String json = this.get(ACCOUNT_BEAN);
        MemberAccountInfoBean userBean = null;
        // Same rule as getUserBean: text of one character or less gives null.
        if (json.length() > 1){
            Gson gson = new Gson();
            userBean = new MemberAccountInfoBean();
            userBean = gson.fromJson(json, MemberAccountInfoBean.class);
        }
        return userBean;
    }

    /**
     * 获取当前登录用户的id
     * @return id
     */
    public  String getUserId(){
        // Returns null unless the "isLogin" flag is true and getUserBean finds a stored bean whose
        // data is non-null. getAccountId and getUserMobile follow the same rule for their fields.
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin){
            OtherUserBean userBean = SharedPreferencesOtherUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null){
                return userBean.getData().getId();
            }
        }
        return null;
    }

    public  String getAccountId(){
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin){
            OtherUserBean userBean = SharedPreferencesOtherUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null){
                return userBean.getData().getAccountId();
            }
        }
        return null;
    }
    public  String getUserMobile(){
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin){
            OtherUserBean userBean = SharedPreferencesOtherUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null){
                return userBean.getData().getMobile();
            }
        }
        return null;
    }
}
