/*
 * Bridges to the app's main user store: getUserBean builds an easeuidemo UserBean from
 * SharedPreferencesUtils.getUserInfo(), and the id, account-id and mobile getters read that built
 * bean when the "isLogin" flag is set. The account bean is kept as JSON under "accountBean" in
 * "user_file", the file and key names SharedPreferencesOtherUser also uses.
 */
package com.bm.jszb.easeuidemo.utils;

import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.easeuidemo.bean.MemberAccountInfoBean;
import com.bm.jszb.easeuidemo.bean.UserBean;
import com.bm.jszb.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

public class SharedPreferencesUser extends BaseSharedPreferences {
    public static SharedPreferencesUser instance = null;
    public static final String ACCOUNT_BEAN = "accountBean";
    public static final String USER_BEAN = "userbean";

    @Override
    public String getFilename() {
        return "user_file";
    }

    public static SharedPreferencesUser getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUser();
        }
        return instance;
    }

    /**
     * Writes JSON under "userbean", but getUserBean here builds its result from
     * SharedPreferencesUtils instead of reading this entry.
     */
    public void setUserBean(UserBean userBean) {
        Gson gson = new Gson();
        this.set(USER_BEAN, gson.toJson(userBean));
    }

    public UserBean getUserBean() {
        com.bm.jszb.bean.UserBean bean = SharedPreferencesUtils.getUserInfo();
        // Never returns null. When getUserInfo() gives null, the result is a freshly constructed
        // UserBean with no data set.
        UserBean userBean = new UserBean();
        if (bean != null) {
            // Only the signature, nickname, head image, id and mobile are copied. Other DataBean
            // fields keep their defaults.
            UserBean.DataBean dataBean = new UserBean.DataBean();
            dataBean.setSignName(bean.getSignName());
            dataBean.setNickName(bean.getNickName());
            dataBean.setHeadImgUrlPath(bean.getHeadImg());
            // String.valueOf turns the id into text, e.g. 42 becomes "42".
            dataBean.setId(String.valueOf(bean.getId()));
            dataBean.setMobile(bean.getBindmobile());
            userBean.setData(dataBean);
        }


        return userBean;
    }

    public void setAccountBean(MemberAccountInfoBean userBean) {
        Gson gson = new Gson();
        this.set(ACCOUNT_BEAN, gson.toJson(userBean));
    }

    public MemberAccountInfoBean getAccountInfoBen() {
        String json = this.get(ACCOUNT_BEAN);
        MemberAccountInfoBean userBean = null;
        // Text of one character or less yields null. Gson stores a null bean as "null", which also
        // parses back to null.
        if (json.length() > 1) {
            Gson gson = new Gson();
            userBean = new MemberAccountInfoBean();
            userBean = gson.fromJson(json, MemberAccountInfoBean.class);
        }
        return userBean;
    }

    /**
     * 获取当前登录用户的id
     *
     * @return id
     */
    public String getUserId() {
        // Null unless "isLogin" is true and the bean built by getUserBean has data. getAccountId
        // and getUserMobile apply the same check.
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin) {
            UserBean userBean = SharedPreferencesUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null) {
                return userBean.getData().getId();
            }
        }
        return null;
    }

    public String getAccountId() {
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin) {
            UserBean userBean = SharedPreferencesUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null) {
                return userBean.getData().getAccountId();
            }
        }
        return null;
    }

    public String getUserMobile() {
        Boolean isLogin = SharedPreferencesUtil.getBoolean("isLogin");
        if (isLogin) {
            UserBean userBean = SharedPreferencesUser.getInstance().getUserBean();
            if (userBean != null && userBean.getData() != null) {
                return userBean.getData().getMobile();
            }
        }
        return null;
    }
}
