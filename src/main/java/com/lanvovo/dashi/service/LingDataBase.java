package com.lanvovo.dashi.service;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagDao;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;

/**
 * The app's local database: the logged-in user and the search keywords.
 */
@Database(entities = {User.class, SearchTagModel.class}, version = 1, exportSchema = false)
public abstract class LingDataBase extends RoomDatabase {

    private static final String DB_NAME = "lingji_db";

    private static volatile LingDataBase instance;

    public abstract UserDao userDao();

    public abstract SearchTagDao getSearchTagDao();

    public static LingDataBase getInstance() {
        if (instance == null) {
            synchronized (LingDataBase.class) {
                if (instance == null) {
                    Context context = ContextProvider.getInstance().getContext().getApplicationContext();
                    instance = Room.databaseBuilder(context, LingDataBase.class, DB_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public static LingDataBase getDatabase() {
        return getInstance();
    }
}
