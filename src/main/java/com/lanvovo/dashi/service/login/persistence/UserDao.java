package com.lanvovo.dashi.service.login.persistence;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.lanvovo.dashi.service.login.User;

import io.reactivex.Single;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserDao {

    /**
     * A row with the same key is replaced.
     */
    @Insert(onConflict = REPLACE)
    void insertUser(User user);

    @Update(onConflict = REPLACE)
    void updateUser(User user);

    /**
     * Errors instead of emitting null when no row matches.
     */
    @Query("select * from user_info_table where id=:id")
    Single<User> queryUserById(String id);
}
