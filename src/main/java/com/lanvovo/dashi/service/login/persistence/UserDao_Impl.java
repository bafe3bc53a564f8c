/*
 * Implements UserDao on a RoomDatabase by building the SQL statements once in the constructor and
 * binding a User's fields to them on each call. Insert and update each run in their own
 * transaction, which commits only if the adapter call returns normally. queryUserById binds the id
 * at once but runs the query lazily inside a Single. It maps the first matching row column by
 * column into a new User and signals an error when no row matches. Column order in the insert and
 * update SQL must stay in step with the bind positions.
 */
package com.lanvovo.dashi.service.login.persistence;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanvovo.dashi.service.login.User;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class UserDao_Impl implements UserDao {
  /**
   * Database that every statement below is built against; all reads and writes go through it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole User; on a conflict with a unique constraint the existing row is replaced
   * instead of the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders follow the 24 listed columns in order, and bind below fills them by
        // the same 1-based position, e.g. 8 is is_follow.
        return "INSERT OR REPLACE INTO `user_info_table`(`id`,`isCalendar`,`nickname`,`avatar`,`introduce`,`job_title`,`user_type`,`is_follow`,`sex`,`birthday`,`working_status`,`marital_status`,`experience`,`total_experience`,`level`,`integral`,`dynamic`,`follow_topic`,`collect_view`,`phone`,`care_count`,`fans_count`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable String field is checked first and written as NULL when absent, because
        // SQLite's bindString does not accept null; the same pattern repeats for nickname, avatar,
        // introduce, job title, birthday and phone.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Numeric getters are bound directly with bindLong with no null check; int values widen to
        // long unchanged.
        stmt.bindLong(2, value.getIsCalendar());
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduce());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobTitle());
        }
        stmt.bindLong(7, value.getUserType());
        final int _tmp;
        // SQLite has no boolean type, so follow is stored as 1 for true and 0 for false; the query
        // reads any non-zero value back as true.
        _tmp = value.isFollow() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        stmt.bindLong(11, value.getWorkingStatus());
        stmt.bindLong(12, value.getMaritalStatus());
        stmt.bindLong(13, value.getExperience());
        stmt.bindLong(14, value.getTotalExperience());
        stmt.bindLong(15, value.getLevel());
        stmt.bindLong(16, value.getIntegral());
        stmt.bindLong(17, value.getDynamic());
        stmt.bindLong(18, value.getFollowTopic());
        stmt.bindLong(19, value.getCollectView());
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        stmt.bindLong(21, value.getCareCount());
        stmt.bindLong(22, value.getFansCount());
        // Create and update times are bound as longs, and queryUserById reads them back with
        // getLong, unlike the other numeric columns, which it reads with getInt.
        stmt.bindLong(23, value.getCreateTime());
        stmt.bindLong(24, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Sets all 24 columns, including id, on the row matched by a 25th placeholder; since bind
        // fills both from the same id, the key itself stays the same.
        return "UPDATE OR REPLACE `user_info_table` SET `id` = ?,`isCalendar` = ?,`nickname` = ?,`avatar` = ?,`introduce` = ?,`job_title` = ?,`user_type` = ?,`is_follow` = ?,`sex` = ?,`birthday` = ?,`working_status` = ?,`marital_status` = ?,`experience` = ?,`total_experience` = ?,`level` = ?,`integral` = ?,`dynamic` = ?,`follow_topic` = ?,`collect_view` = ?,`phone` = ?,`care_count` = ?,`fans_count` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getIsCalendar());
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntroduce());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJobTitle());
        }
        stmt.bindLong(7, value.getUserType());
        final int _tmp;
        _tmp = value.isFollow() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getSex());
        if (value.getBirthday() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthday());
        }
        stmt.bindLong(11, value.getWorkingStatus());
        stmt.bindLong(12, value.getMaritalStatus());
        stmt.bindLong(13, value.getExperience());
        stmt.bindLong(14, value.getTotalExperience());
        stmt.bindLong(15, value.getLevel());
        stmt.bindLong(16, value.getIntegral());
        stmt.bindLong(17, value.getDynamic());
        stmt.bindLong(18, value.getFollowTopic());
        stmt.bindLong(19, value.getCollectView());
        if (value.getPhone() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPhone());
        }
        stmt.bindLong(21, value.getCareCount());
        stmt.bindLong(22, value.getFansCount());
        stmt.bindLong(23, value.getCreateTime());
        stmt.bindLong(24, value.getUpdateTime());
        // Placeholder 25 is the WHERE id; binding it from the same getter means a User whose id is
        // null matches no row, because id = NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from user_info_table";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final User user) {
    // The transaction is marked successful only after the insert returns; if insert throws,
    // endTransaction in finally rolls it back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(final User user) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; a User whose id has no row changes nothing and
      // raises no error.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<User> queryUserById(final String id) {
    final String _sql = "select * from user_info_table where id=?";
    // Takes a query object with room for one bind argument; finalize below gives it back through
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which with id=? matches no row and so ends in
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order that select * returns; getColumnIndexOrThrow fails at once if a
          // column is missing.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsCalendar = _cursor.getColumnIndexOrThrow("isCalendar");
          final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
          final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
          final int _cursorIndexOfIntroduce = _cursor.getColumnIndexOrThrow("introduce");
          final int _cursorIndexOfJobTitle = _cursor.getColumnIndexOrThrow("job_title");
          final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("user_type");
          final int _cursorIndexOfFollow = _cursor.getColumnIndexOrThrow("is_follow");
          final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
          final int _cursorIndexOfBirthday = _cursor.getColumnIndexOrThrow("birthday");
          final int _cursorIndexOfWorkingStatus = _cursor.getColumnIndexOrThrow("working_status");
          final int _cursorIndexOfMaritalStatus = _cursor.getColumnIndexOrThrow("marital_status");
          final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("experience");
          final int _cursorIndexOfTotalExperience = _cursor.getColumnIndexOrThrow("total_experience");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
          final int _cursorIndexOfIntegral = _cursor.getColumnIndexOrThrow("integral");
          final int _cursorIndexOfDynamic = _cursor.getColumnIndexOrThrow("dynamic");
          final int _cursorIndexOfFollowTopic = _cursor.getColumnIndexOrThrow("follow_topic");
          final int _cursorIndexOfCollectView = _cursor.getColumnIndexOrThrow("collect_view");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
          final int _cursorIndexOfCareCount = _cursor.getColumnIndexOrThrow("care_count");
          final int _cursorIndexOfFansCount = _cursor.getColumnIndexOrThrow("fans_count");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final User _result;
          // Only the first row is read; any further rows the cursor holds are ignored.
          if(_cursor.moveToFirst()) {
            _result = new User();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setIsCalendar(_cursor.getInt(_cursorIndexOfIsCalendar));
            _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setIntroduce(_cursor.getString(_cursorIndexOfIntroduce));
            _result.setJobTitle(_cursor.getString(_cursorIndexOfJobTitle));
            _result.setUserType(_cursor.getInt(_cursorIndexOfUserType));
            final int _tmp;
            // Any non-zero stored value counts as followed, e.g. 1 or 2 both give true, and only 0
            // gives false.
            _tmp = _cursor.getInt(_cursorIndexOfFollow);
            _result.setFollow(_tmp != 0);
            _result.setSex(_cursor.getInt(_cursorIndexOfSex));
            _result.setBirthday(_cursor.getString(_cursorIndexOfBirthday));
            _result.setWorkingStatus(_cursor.getInt(_cursorIndexOfWorkingStatus));
            _result.setMaritalStatus(_cursor.getInt(_cursorIndexOfMaritalStatus));
            _result.setExperience(_cursor.getInt(_cursorIndexOfExperience));
            _result.setTotalExperience(_cursor.getInt(_cursorIndexOfTotalExperience));
            _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _result.setIntegral(_cursor.getInt(_cursorIndexOfIntegral));
            _result.setDynamic(_cursor.getInt(_cursorIndexOfDynamic));
            _result.setFollowTopic(_cursor.getInt(_cursorIndexOfFollowTopic));
            _result.setCollectView(_cursor.getInt(_cursorIndexOfCollectView));
            _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _result.setCareCount(_cursor.getInt(_cursorIndexOfCareCount));
            _result.setFansCount(_cursor.getInt(_cursorIndexOfFansCount));
            // Read with getLong to keep the full 64-bit range that insert and update bind.
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
          } else {
            _result = null;
          }
          // An empty result becomes an EmptyResultSetException rather than a null item, because a
          // Single cannot emit null; subscribers receive it through onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on both the success and the exception paths, including the empty
          // result case.
          _cursor.close();
        }
      }

      // The query object is released only when this Callable is garbage collected, not after each
      // run, so the same bound statement can serve repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
