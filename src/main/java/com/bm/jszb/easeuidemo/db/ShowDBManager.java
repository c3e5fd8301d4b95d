/*
 * Serves contacts, new-friend messages, groups, system pushes and magazine pages through one
 * lazily created singleton that owns the single DbOpenHelper. Every public method is synchronized
 * on the instance, so calls run one at a time. Batch writes run inside a transaction that commits
 * only after setTransactionSuccessful and otherwise rolls back in finally. Per-table helpers turn
 * beans into ContentValues, and reads rebuild beans column by column. Only group rows are scoped
 * to the current chat user taken from EMClient; the other tables are read across all users or
 * filtered by explicit ids.
 */
package com.bm.jszb.easeuidemo.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.bm.jszb.bean.GroupInfoBean;
import com.bm.jszb.bean.SystemPushBean;
import com.bm.jszb.easeuidemo.domain.InviteMessage;
import com.bm.jszb.read.bean.LocalPageInfoBean;
import com.calronix.aaronlibrary.base.app.CrashApplication;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All reads and writes of the chat part's database (DbOpenHelper); the DAOs pass through to it.
 * Values go in as parameters.
 */
public class ShowDBManager {
    /**
     * Created on the first getInstance call and kept afterwards; nothing here resets it.
     */
    private static ShowDBManager instance;
    private final DbOpenHelper dbHelper;

    private ShowDBManager() {
        // Takes the context from CrashApplication.APP, so callers never pass one in.
        dbHelper = new DbOpenHelper(CrashApplication.APP);
    }

    /**
     * Synchronized on the class, so two threads calling at once cannot each build an instance.
     */
    public static synchronized ShowDBManager getInstance() {
        if (instance == null) {
            instance = new ShowDBManager();
        }
        return instance;
    }

    // ---- contacts

    public synchronized void saveContactList(List<EaseUser> contactList) {
        // The delete and all inserts commit together. If a replace throws, endTransaction rolls
        // back and the old contacts stay. An empty list leaves the table empty. A null list throws
        // at the loop after the delete, and the rollback undoes that delete.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(UserDao.TABLE_NAME, null, null);
            for (EaseUser user : contactList) {
                // replace rather than insert, so two entries with the same username in the list
                // leave a single row, the later one.
                db.replace(UserDao.TABLE_NAME, null, contactValues(user));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Overwrites the row with the same username or adds a new one.
     */
    public synchronized void saveContact(EaseUser user) {
        dbHelper.getWritableDatabase().replace(UserDao.TABLE_NAME, null, contactValues(user));
    }

    /**
     * Deletes by username only; an unknown name removes nothing.
     */
    public synchronized void deleteContact(String username) {
        dbHelper.getWritableDatabase().delete(UserDao.TABLE_NAME, UserDao.COLUMN_NAME_ID + " = ?", new String[]{username});
    }

    /** Drops every stored contact. */
    public synchronized void removeContactList() {
        dbHelper.getWritableDatabase().delete(UserDao.TABLE_NAME, null, null);
    }

    /**
     * LinkedHashMap keeps the cursor order, though the query has no ORDER BY, so that order is
     * whatever SQLite returns. Keys are the usernames read from the primary-key column, so the map
     * has exactly one entry per stored row.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new LinkedHashMap<>();
        // try-with-resources closes the cursor even when a getter throws.
        try (Cursor c = dbHelper.getReadableDatabase().query(UserDao.TABLE_NAME, null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                EaseUser user = new EaseUser(string(c, UserDao.COLUMN_NAME_ID));
                user.setNick(string(c, UserDao.COLUMN_NAME_NICK));
                user.setNickName(string(c, UserDao.COLUMN_NAME_NICK_NAME));
                user.setMarkName(string(c, UserDao.COLUMN_NAME_MARK_NAME));
                user.setAvatar(string(c, UserDao.COLUMN_NAME_AVATAR));
                user.setIsShield(string(c, UserDao.COLUMN_NAME_IS_SHIELD));
                user.setIsDelete(string(c, UserDao.COLUMN_NAME_IS_DELETE));
                users.put(user.getUsername(), user);
            }
        }
        return users;
    }

    /**
     * Writes all seven columns, nulls included, so saving an EaseUser with a null nick clears a
     * stored nick rather than keeping it.
     */
    private static ContentValues contactValues(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(UserDao.COLUMN_NAME_ID, user.getUsername());
        values.put(UserDao.COLUMN_NAME_NICK, user.getNick());
        values.put(UserDao.COLUMN_NAME_NICK_NAME, user.getNickName());
        values.put(UserDao.COLUMN_NAME_MARK_NAME, user.getMarkName());
        values.put(UserDao.COLUMN_NAME_AVATAR, user.getAvatar());
        values.put(UserDao.COLUMN_NAME_IS_SHIELD, user.getIsShield());
        values.put(UserDao.COLUMN_NAME_IS_DELETE, user.getIsDelete());
        return values;
    }

    // ---- new-friend messages

    public synchronized void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put(InviteMessgeDao.COLUMN_NAME_FROM, message.getFrom());
        values.put(InviteMessgeDao.COLUMN_NAME_TO, message.getTo());
        values.put(InviteMessgeDao.COLUMN_NAME_TIME, message.getTime());
        values.put(InviteMessgeDao.COLUMN_NAME_REASON, message.getReason());
        // The status enum is stored by its name and null stays null. Renaming an enum constant
        // therefore makes getMessagesList's valueOf throw for rows saved under the old name.
        values.put(InviteMessgeDao.COLUMN_NAME_STATUS, message.getStatus() == null ? null : message.getStatus().name());
        values.put(InviteMessgeDao.COLUMN_NAME_GROUP_ID, message.getGroupId());
        // insert returns -1 on failure, and then the message gets id -1. The long is narrowed to
        // int, so an id above Integer.MAX_VALUE would wrap.
        long id = dbHelper.getWritableDatabase().insert(InviteMessgeDao.TABLE_NAME, null, values);
        message.setId((int) id);
    }

    public synchronized List<InviteMessage> getMessagesList() {
        List<InviteMessage> messages = new ArrayList<>();
        try (Cursor c = dbHelper.getReadableDatabase().query(InviteMessgeDao.TABLE_NAME, null, null, null, null, null,
                InviteMessgeDao.COLUMN_NAME_TIME + " DESC, " + InviteMessgeDao.COLUMN_NAME_ID + " DESC")) {
            while (c.moveToNext()) {
                InviteMessage m = new InviteMessage();
                m.setId(c.getInt(c.getColumnIndexOrThrow(InviteMessgeDao.COLUMN_NAME_ID)));
                m.setFrom(string(c, InviteMessgeDao.COLUMN_NAME_FROM));
                m.setTo(string(c, InviteMessgeDao.COLUMN_NAME_TO));
                m.setTime(c.getLong(c.getColumnIndexOrThrow(InviteMessgeDao.COLUMN_NAME_TIME)));
                m.setReason(string(c, InviteMessgeDao.COLUMN_NAME_REASON));
                String status = string(c, InviteMessgeDao.COLUMN_NAME_STATUS);
                // The reverse of saveMessage: valueOf rebuilds the enum from its stored name and
                // throws IllegalArgumentException for a name it does not know.
                m.setStatus(status == null ? null : InviteMessage.InviteMesageStatus.valueOf(status));
                m.setGroupId(string(c, InviteMessgeDao.COLUMN_NAME_GROUP_ID));
                messages.add(m);
            }
        }
        return messages;
    }

    public synchronized void deleteMessage(String from) {
        // One value is matched against both columns, so deleting "g1" removes messages from user
        // g1 and messages about group g1 alike.
        dbHelper.getWritableDatabase().delete(InviteMessgeDao.TABLE_NAME,
                InviteMessgeDao.COLUMN_NAME_FROM + " = ? OR " + InviteMessgeDao.COLUMN_NAME_GROUP_ID + " = ?",
                new String[]{from, from});
    }

    // ---- groups of the signed-in user

    public synchronized Map<String, GroupInfoBean> getGroupList() {
        // A HashMap, so iteration order is not row order. Group ids are unique as keys because the
        // query fixes the user id and the primary key is (id, user id).
        Map<String, GroupInfoBean> groups = new HashMap<>();
        try (Cursor c = dbHelper.getReadableDatabase().query(GroupDao.TABLE_NAME, null,
                GroupDao.COLUMN_USER_ID + " = ?", new String[]{currentUser()}, null, null, null)) {
            while (c.moveToNext()) {
                GroupInfoBean group = new GroupInfoBean();
                group.setGroupId(string(c, GroupDao.COLUMN_ID));
                group.setIsGroupTop(c.getInt(c.getColumnIndexOrThrow(GroupDao.COLUMN_IS_TOP)));
                group.setIsDisturb(c.getInt(c.getColumnIndexOrThrow(GroupDao.COLUMN_IS_DISTURB)));
                group.setGroupName(string(c, GroupDao.COLUMN_GROUP_NAME));
                group.setGroupImg(string(c, GroupDao.COLUMN_IMG));
                groups.put(group.getGroupId(), group);
            }
        }
        return groups;
    }

    public synchronized void saveGroup(GroupInfoBean group) {
        // The user id comes from currentUser at call time, so a group saved after switching
        // accounts is stored under the new account.
        dbHelper.getWritableDatabase().replace(GroupDao.TABLE_NAME, null, groupValues(group));
    }

    /**
     * Unlike saveContactList, this deletes nothing first, so groups missing from the list stay
     * stored. The replaces commit together or not at all.
     */
    public synchronized void saveGroupList(List<GroupInfoBean> groups) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (GroupInfoBean group : groups) {
                db.replace(GroupDao.TABLE_NAME, null, groupValues(group));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues groupValues(GroupInfoBean group) {
        ContentValues values = new ContentValues();
        values.put(GroupDao.COLUMN_ID, group.getGroupId());
        values.put(GroupDao.COLUMN_USER_ID, currentUser());
        values.put(GroupDao.COLUMN_IS_TOP, group.getIsGroupTop());
        values.put(GroupDao.COLUMN_IS_DISTURB, group.getIsDisturb());
        values.put(GroupDao.COLUMN_GROUP_NAME, group.getGroupName());
        values.put(GroupDao.COLUMN_IMG, group.getGroupImg());
        return values;
    }

    /**
     * Maps a null current user to "" so the user id column never holds NULL. A NULL there would
     * never match getGroupList's equality filter, because NULL = '' is not true in SQL.
     */
    private static String currentUser() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? "" : user;
    }

    // ---- system pushes

    public synchronized void addSystemPush(SystemPushBean data) {
        // Goes through pushValues, so a push with an existing id overwrites that row, and one with
        // id 0 gets a fresh rowid.
        dbHelper.getWritableDatabase().replace(SystemPushDao.TABLE_NAME, null, pushValues(data));
    }

    /**
     * The batch form of addSystemPush; all replaces commit together or roll back together.
     */
    public synchronized void saveSystemPushs(List<SystemPushBean> data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (SystemPushBean bean : data) {
                db.replace(SystemPushDao.TABLE_NAME, null, pushValues(bean));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The pushes to this user, the newest first. */
    public synchronized List<SystemPushBean> getSystemPushDataByUserId(int userId) {
        List<SystemPushBean> list = new ArrayList<>();
        // Sorts by push id, highest first. userId is bound as text, and SQLite converts it for the
        // INTEGER column by affinity, so "5" matches a stored 5.
        try (Cursor c = dbHelper.getReadableDatabase().query(SystemPushDao.TABLE_NAME, null,
                SystemPushDao.USER_ID + " = ?", new String[]{String.valueOf(userId)}, null, null,
                SystemPushDao.ID + " DESC")) {
            while (c.moveToNext()) {
                SystemPushBean bean = new SystemPushBean();
                bean.setId(c.getInt(c.getColumnIndexOrThrow(SystemPushDao.ID)));
                bean.setUserId(c.getInt(c.getColumnIndexOrThrow(SystemPushDao.USER_ID)));
                bean.setMessageContent(string(c, SystemPushDao.MESSAGE));
                bean.setIsRead(c.getInt(c.getColumnIndexOrThrow(SystemPushDao.IS_READ)));
                bean.setHeader(string(c, SystemPushDao.SEND_HEADER));
                bean.setPushType(c.getInt(c.getColumnIndexOrThrow(SystemPushDao.PUSH_TYPE)));
                bean.setCreateTime(string(c, SystemPushDao.CREATE_TIME));
                list.add(bean);
            }
        }
        return list;
    }

    private static ContentValues pushValues(SystemPushBean bean) {
        ContentValues values = new ContentValues();
        // An id of 0 is left out so SQLite assigns the next rowid. Any other id is kept, which
        // makes replace overwrite the row with that id.
        if (bean.getId() != 0) {
            values.put(SystemPushDao.ID, bean.getId());
        }
        values.put(SystemPushDao.USER_ID, bean.getUserId());
        values.put(SystemPushDao.MESSAGE, bean.getMessageContent());
        values.put(SystemPushDao.IS_READ, bean.getIsRead());
        values.put(SystemPushDao.SEND_HEADER, bean.getHeader());
        values.put(SystemPushDao.PUSH_TYPE, bean.getPushType());
        values.put(SystemPushDao.CREATE_TIME, bean.getCreateTime());
        return values;
    }

    // ---- magazine pages

    /** The stored pages of a book by page number. */
    public synchronized SparseArray<LocalPageInfoBean> getBookInfoById(int bookId) {
        // Keyed by page number. If a book has two stored rows with the same number, for example
        // one per user, only one of them stays in the array.
        SparseArray<LocalPageInfoBean> pages = new SparseArray<>();
        for (LocalPageInfoBean page : getListBookInfoById(bookId)) {
            pages.put(page.pageNumber, page);
        }
        return pages;
    }

    /** The stored pages of a book in page order. */
    public synchronized List<LocalPageInfoBean> getListBookInfoById(int bookId) {
        List<LocalPageInfoBean> pages = new ArrayList<>();
        // Filters on book id only, so pages stored under every user id come back.
        try (Cursor c = dbHelper.getReadableDatabase().query(MagazineDao.TABLE_NAME, null,
                MagazineDao.BOOK_ID + " = ?", new String[]{String.valueOf(bookId)}, null, null,
                MagazineDao.PAGE_NUMBER + " ASC")) {
            while (c.moveToNext()) {
                // Starts from createEmptyPageInfoBean and then sets every stored column, so any
                // bean fields the table does not hold keep that factory's values.
                LocalPageInfoBean page = LocalPageInfoBean.createEmptyPageInfoBean();
                page.pageId = c.getInt(c.getColumnIndexOrThrow(MagazineDao.PAGE_ID));
                page.userId = string(c, MagazineDao.USER_ID);
                page.localPath = string(c, MagazineDao.LOCAL_PATH);
                page.netPath = string(c, MagazineDao.NET_PATH);
                page.pageNumber = c.getInt(c.getColumnIndexOrThrow(MagazineDao.PAGE_NUMBER));
                page.coverState = c.getInt(c.getColumnIndexOrThrow(MagazineDao.COVER_STATE));
                page.collectionState = c.getInt(c.getColumnIndexOrThrow(MagazineDao.COLLECTION_STATE));
                page.journalId = c.getInt(c.getColumnIndexOrThrow(MagazineDao.JOURNAL_ID));
                page.coverId = c.getInt(c.getColumnIndexOrThrow(MagazineDao.COVER_ID));
                page.bookId = c.getInt(c.getColumnIndexOrThrow(MagazineDao.BOOK_ID));
                page.knobId = c.getInt(c.getColumnIndexOrThrow(MagazineDao.KNOB_ID));
                page.vipState = c.getInt(c.getColumnIndexOrThrow(MagazineDao.VIP_STATE));
                page.cacheState = c.getInt(c.getColumnIndexOrThrow(MagazineDao.IS_CACHE));
                pages.add(page);
            }
        }
        return pages;
    }

    public synchronized boolean saveReadLocalPageInfos(LocalPageInfoBean info) {
        // replace returns -1 on failure, mapped here to false. A page with the same (page id, user
        // id) overwrites the earlier row.
        return dbHelper.getWritableDatabase().replace(MagazineDao.TABLE_NAME, null, pageValues(info)) != -1;
    }

    public synchronized boolean saveReadLocalPageInfos(List<LocalPageInfoBean> infos) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (LocalPageInfoBean info : infos) {
                // Returning false inside try skips setTransactionSuccessful, so endTransaction in
                // finally rolls back the pages already written in this call. For example, if the
                // third of three pages fails, the first two are undone as well.
                if (db.replace(MagazineDao.TABLE_NAME, null, pageValues(info)) == -1) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    private static ContentValues pageValues(LocalPageInfoBean page) {
        ContentValues values = new ContentValues();
        values.put(MagazineDao.PAGE_ID, page.pageId);
        // A null userId is stored as "" so the composite key never holds NULL. SQLite allows NULL
        // in a non-rowid primary key and treats NULLs as distinct, so replace would keep adding
        // rows instead of overwriting.
        values.put(MagazineDao.USER_ID, page.userId == null ? "" : page.userId);
        values.put(MagazineDao.LOCAL_PATH, page.localPath);
        values.put(MagazineDao.NET_PATH, page.netPath);
        values.put(MagazineDao.PAGE_NUMBER, page.pageNumber);
        values.put(MagazineDao.COVER_STATE, page.coverState);
        values.put(MagazineDao.COLLECTION_STATE, page.collectionState);
        values.put(MagazineDao.JOURNAL_ID, page.journalId);
        values.put(MagazineDao.COVER_ID, page.coverId);
        values.put(MagazineDao.BOOK_ID, page.bookId);
        values.put(MagazineDao.KNOB_ID, page.knobId);
        values.put(MagazineDao.VIP_STATE, page.vipState);
        values.put(MagazineDao.IS_CACHE, page.cacheState);
        return values;
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, so a schema
     * mismatch fails at once. getString gives null for an SQL NULL.
     */
    private static String string(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }
}
