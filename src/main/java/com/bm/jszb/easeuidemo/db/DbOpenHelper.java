/*
 * Creates the five tables of one SQLite file, taking every table and column name from the DAO
 * constants. SQLiteOpenHelper calls onCreate only when the file does not exist yet, so a renamed
 * constant changes the schema only for databases created afterwards. With the version at 1 and
 * onUpgrade doing nothing, a schema change reaches existing installs only if the version is raised
 * and onUpgrade alters or rebuilds the tables.
 */
package com.bm.jszb.easeuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The chat part's local database "show.db": contacts, new-friend messages, groups, system
 * pushes and magazine pages.
 */
class DbOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "show.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing files. Lowering it
     * makes opening fail, because the default onDowngrade throws.
     */
    private static final int DATABASE_VERSION = 1;

    DbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Contacts are keyed by the TEXT id alone, so a replace with the same username overwrites
        // the earlier row.
        db.execSQL("CREATE TABLE " + UserDao.TABLE_NAME + " ("
                + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                + UserDao.COLUMN_NAME_NICK + " TEXT, "
                + UserDao.COLUMN_NAME_NICK_NAME + " TEXT, "
                + UserDao.COLUMN_NAME_MARK_NAME + " TEXT, "
                + UserDao.COLUMN_NAME_AVATAR + " TEXT, "
                + UserDao.COLUMN_NAME_IS_SHIELD + " TEXT, "
                + UserDao.COLUMN_NAME_IS_DELETE + " TEXT)");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted. ShowDBManager.saveMessage reads the new id back from insert.
        db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " ("
                + InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + InviteMessgeDao.COLUMN_NAME_FROM + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_TO + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_TIME + " INTEGER, "
                + InviteMessgeDao.COLUMN_NAME_REASON + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_STATUS + " TEXT, "
                + InviteMessgeDao.COLUMN_NAME_GROUP_ID + " TEXT)");
        // The primary key pairs group id with user id. The same group can therefore be stored once
        // per signed-in account, and a replace overwrites only that account's row.
        db.execSQL("CREATE TABLE " + GroupDao.TABLE_NAME + " ("
                + GroupDao.COLUMN_ID + " TEXT, "
                + GroupDao.COLUMN_USER_ID + " TEXT, "
                + GroupDao.COLUMN_IS_TOP + " INTEGER, "
                + GroupDao.COLUMN_IS_DISTURB + " INTEGER, "
                + GroupDao.COLUMN_GROUP_NAME + " TEXT, "
                + GroupDao.COLUMN_IMG + " TEXT, "
                + "PRIMARY KEY (" + GroupDao.COLUMN_ID + ", " + GroupDao.COLUMN_USER_ID + "))");
        // INTEGER PRIMARY KEY makes the push id the rowid, so a row inserted without an id gets
        // the next free one. pushValues relies on this when it leaves an id of 0 out.
        db.execSQL("CREATE TABLE " + SystemPushDao.TABLE_NAME + " ("
                + SystemPushDao.ID + " INTEGER PRIMARY KEY, "
                + SystemPushDao.USER_ID + " INTEGER, "
                + SystemPushDao.MESSAGE + " TEXT, "
                + SystemPushDao.IS_READ + " INTEGER, "
                + SystemPushDao.SEND_HEADER + " TEXT, "
                + SystemPushDao.PUSH_TYPE + " INTEGER, "
                + SystemPushDao.CREATE_TIME + " TEXT)");
        // Pages are keyed by page id plus user id, so two accounts can each hold a row for the
        // same page. Book id is a plain column with no index of its own.
        db.execSQL("CREATE TABLE " + MagazineDao.TABLE_NAME + " ("
                + MagazineDao.PAGE_ID + " INTEGER, "
                + MagazineDao.USER_ID + " TEXT, "
                + MagazineDao.LOCAL_PATH + " TEXT, "
                + MagazineDao.NET_PATH + " TEXT, "
                + MagazineDao.PAGE_NUMBER + " INTEGER, "
                + MagazineDao.COVER_STATE + " INTEGER, "
                + MagazineDao.COLLECTION_STATE + " INTEGER, "
                + MagazineDao.JOURNAL_ID + " INTEGER, "
                + MagazineDao.COVER_ID + " INTEGER, "
                + MagazineDao.BOOK_ID + " INTEGER, "
                + MagazineDao.KNOB_ID + " INTEGER, "
                + MagazineDao.VIP_STATE + " INTEGER, "
                + MagazineDao.IS_CACHE + " INTEGER, "
                + "PRIMARY KEY (" + MagazineDao.PAGE_ID + ", " + MagazineDao.USER_ID + "))");
    }

    /**
     * SQLiteOpenHelper calls this only when DATABASE_VERSION is higher than the stored version; as
     * written, it leaves the tables untouched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
