/*
 * Passes each contact read and write straight to the ShowDBManager singleton, fetched anew on
 * every call. UserDao itself keeps no state, so any instance behaves the same and neither
 * constructor stores anything.
 */
package com.bm.jszb.easeuidemo.db;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

/**
 * The contacts of the signed-in user, through ShowDBManager.
 */
public class UserDao {
    /**
     * Table and column names of the stored contacts, visible only within this package.
     */
    static final String TABLE_NAME = "users";
    static final String COLUMN_NAME_ID = "username";
    static final String COLUMN_NAME_NICK = "nick";
    static final String COLUMN_NAME_NICK_NAME = "nick_name";
    static final String COLUMN_NAME_MARK_NAME = "mark_name";
    static final String COLUMN_NAME_AVATAR = "avatar";
    static final String COLUMN_NAME_IS_SHIELD = "is_shield";
    static final String COLUMN_NAME_IS_DELETE = "is_delete";

    public UserDao() {
    }

    /**
     * The context is not kept; this constructor does the same as the one without arguments.
     */
    public UserDao(Context context) {
    }

    /** Replaces the stored contacts by these. */
    public void saveContactList(List<EaseUser> contactList) {
        ShowDBManager.getInstance().saveContactList(contactList);
    }

    /** Adds or updates one contact. */
    public void saveContact(EaseUser user) {
        ShowDBManager.getInstance().saveContact(user);
    }

    /** The stored contacts by user name. */
    public Map<String, EaseUser> getContactList() {
        return ShowDBManager.getInstance().getContactList();
    }

    /**
     * Removes the contact stored under this user name.
     */
    public void deleteContact(String username) {
        ShowDBManager.getInstance().deleteContact(username);
    }
}
