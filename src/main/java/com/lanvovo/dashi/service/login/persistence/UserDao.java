/*
 * Declares the user table operations: insert and update both replace on conflict, and the id
 * lookup returns a Single for the row whose id matches.
 */
package com.lanvovo.dashi.service.login.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lanvovo.dashi.service.login.User;

import io.reactivex.Single;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserDao {

    @Insert(onConflict = REPLACE)
    void insertUser(User user);

    @Update(onConflict = REPLACE)
    void updateUser(User user);

    @Query("select * from user_info_table where id=:id")
    Single<User> queryUserById(String id);
}
