package com.lanvovo.dashi.service;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanvovo.dashi.service.login.persistence.UserDao;
import com.lanvovo.dashi.service.login.persistence.UserDao_Impl;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDao_Impl;

/**
 * Room implementation of {@link LingDataBase} (Room looks it up by this name): creates the two
 * tables with the columns UserDao_Impl and SearchTagDao_Impl read and write.
 */
public final class LingDataBase_Impl extends LingDataBase {

    private static final String IDENTITY = "lingji_db_v1_user_search_tag";

    private static final String USER_TABLE = "CREATE TABLE IF NOT EXISTS `user_info_table` ("
            + "`id` TEXT NOT NULL, `isCalendar` INTEGER NOT NULL, `nickname` TEXT, `avatar` TEXT, "
            + "`introduce` TEXT, `job_title` TEXT, `user_type` INTEGER NOT NULL, `is_follow` INTEGER NOT NULL, "
            + "`sex` INTEGER NOT NULL, `birthday` TEXT, `working_status` INTEGER NOT NULL, "
            + "`marital_status` INTEGER NOT NULL, `experience` INTEGER NOT NULL, "
            + "`total_experience` INTEGER NOT NULL, `level` INTEGER NOT NULL, `integral` INTEGER NOT NULL, "
            + "`dynamic` INTEGER NOT NULL, `follow_topic` INTEGER NOT NULL, `collect_view` INTEGER NOT NULL, "
            + "`phone` TEXT, `care_count` INTEGER NOT NULL, `fans_count` INTEGER NOT NULL, "
            + "`create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    private static final String SEARCH_TAG_TABLE = "CREATE TABLE IF NOT EXISTS `search_tag_table` ("
            + "`id` TEXT NOT NULL, `keyword` TEXT, `sort` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, "
            + "`update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))";

    private volatile UserDao userDao;
    private volatile SearchTagDao searchTagDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(USER_TABLE);
                db.execSQL(SEARCH_TAG_TABLE);
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY));
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `user_info_table`");
                db.execSQL("DROP TABLE IF EXISTS `search_tag_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, delegate, IDENTITY, IDENTITY);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "user_info_table", "search_tag_table");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `user_info_table`");
            db.execSQL("DELETE FROM `search_tag_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
            }
        }
        return userDao;
    }

    @Override
    public SearchTagDao getSearchTagDao() {
        if (searchTagDao == null) {
            synchronized (this) {
                if (searchTagDao == null) {
                    searchTagDao = new SearchTagDao_Impl(this);
                }
            }
        }
        return searchTagDao;
    }
}
