package com.bm.jszb;

import com.bm.jszb.bean.UserBean;
import com.bm.jszb.https.RestClient;
import com.bm.jszb.utils.SharedPreferencesUtils;

/** Logs a seed user of the backend stand-in in, as the app keeps a logged-in user. */
public final class SeedUsers {

    /** The seed users' password as the app sends it (3des). */
    private static final String SEED_PASSWORD = "9WulIkZH/yY=";

    private SeedUsers() {
    }

    public static UserBean login(String mobile) throws Exception {
        UserBean user = RestClient.api().login(SEED_PASSWORD, mobile, "device").execute().body().getData();
        SharedPreferencesUtils.setUserInfo(user);
        return user;
    }
}
