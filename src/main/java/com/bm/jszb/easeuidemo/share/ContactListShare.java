/*
 * Persists a single ContactListBean as JSON in a per-user preferences file through the
 * BaseSharedPreferences get/set pair, using the file name as the key as well. Callers reach it
 * through a lazily created shared instance.
 */
package com.bm.jszb.easeuidemo.share;

import com.bm.jszb.easeuidemo.bean.ContactListBean;
import com.calronix.aaronlibrary.base.utils.BaseSharedPreferences;
import com.bm.jszb.easeuidemo.utils.SharedPreferencesUser;
import com.google.gson.Gson;

public class ContactListShare extends BaseSharedPreferences {
    public static ContactListShare instance = null;
    /**
     * Read once when the class loads, so FileName carries whichever user id was stored at that
     * moment.
     */
    private static String name = SharedPreferencesUser.getInstance().getUserId();
    public static final String FileName = "ContactList"+ name;
    @Override
    public String getFilename() {
        return FileName;
    }
    public static ContactListShare getInstance() {
        if (instance == null) {
            instance = new ContactListShare();
        }
        return instance;
    }

    public void setCableSearchBean(ContactListBean contactListBean) {
        Gson gson = new Gson();
        set(FileName, gson.toJson(contactListBean));
    }

    public ContactListBean getCableSearchBean() {
        ContactListBean contactListBean = null;
        String data = get(FileName);
        // A stored value of length zero or one yields null rather than a parsed bean.
        if (data.length() > 1) {
            Gson gson = new Gson();
            contactListBean = new ContactListBean();
            contactListBean = gson.fromJson(data, ContactListBean.class);
        }
        return contactListBean;
    }


}
