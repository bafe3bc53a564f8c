/*
 * Implements SearchTagDao against a RoomDatabase and maps SearchTagModel to and from the five
 * columns of search_tag_table. The constructor builds reusable statement adapters once. Each write
 * method runs through one of them inside a begin/success/end transaction, so a thrown exception
 * rolls the changes back. The two reads bind their query at call time and return RxJava sources
 * that run it and build models from the cursor only when subscribed; the pooled statement is
 * released when the callable is finalized.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class SearchTagDao_Impl implements SearchTagDao {
  // This is the database that every adapter and statement is bound to, and all reads and
  // transactions go through it.
  private final RoomDatabase __db;

  // Its statement uses INSERT OR REPLACE, so a row whose id already exists is overwritten instead
  // of causing a failure.
  private final EntityInsertionAdapter __insertionAdapterOfSearchTagModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchTagModel;

  // handle() rewrites every column of the row matched by the model's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchTagModel;

  // Backs clearTags; acquire and release let one compiled DELETE be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearTags;

  public SearchTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchTagModel = new EntityInsertionAdapter<SearchTagModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_tag_table`(`id`,`keyword`,`sort`,`create_time`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        // Nullable strings must go through bindNull, while sort and the two times are primitives
        // bound directly; placeholders 1 to 5 follow the column order in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfSearchTagModel = new EntityDeletionOrUpdateAdapter<SearchTagModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_tag_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSearchTagModel = new EntityDeletionOrUpdateAdapter<SearchTagModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `search_tag_table` SET `id` = ?,`keyword` = ?,`sort` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchTagModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getKeyword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyword());
        }
        stmt.bindLong(3, value.getSort());
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getUpdateTime());
        // The sixth placeholder is the WHERE key, so the id is bound a second time; with a null
        // id, WHERE id = NULL matches no row and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_tag_table";
        return _query;
      }
    };
  }

  @Override
  public void insertTags(SearchTagModel... tags) {
    // If setTransactionSuccessful is not reached before endTransaction, the transaction rolls
    // back, so an exception during insert discards every row of the batch, not only the failing
    // one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchTagModel.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTag(SearchTagModel tag) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchTagModel.handle(tag);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTags() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTags.release(_stmt);
    }
  }

  @Override
  public Single<SearchTagModel> getTagByKeyword(String keyword) {
    final String _sql = "SELECT * FROM search_tag_table WHERE keyword=?";
    // Acquires a pooled query with one bind argument, which is bound here at call time rather than
    // on subscribe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, and keyword=NULL is never true in SQL, so the Single then fails
    // with EmptyResultSetException.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // fromCallable defers the query until subscription and runs it again for each subscriber, on
    // whichever thread subscribes.
    return Single.fromCallable(new Callable<SearchTagModel>() {
      @Override
      public SearchTagModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name once per run, and getColumnIndexOrThrow throws
          // if a column is absent.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final SearchTagModel _result;
          // Only the first matching row is read, and any further rows with the same keyword are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new SearchTagModel();
            _result.setId(_cursor.getString(_cursorIndexOfId));
            _result.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
            _result.setSort(_cursor.getInt(_cursorIndexOfSort));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
          } else {
            _result = null;
          }
          // A Single has to emit a value, so an empty result becomes an error instead of null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the callable is garbage-collected, which
        // keeps its binding valid for repeated subscriptions.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<SearchTagModel>> getAllTags() {
    final String _sql = "SELECT * FROM search_tag_table ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SearchTagModel>>() {
      @Override
      public List<SearchTagModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
          final int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("sort");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          // getCount presizes the list; with no rows the Maybe still succeeds with an empty list
          // rather than completing empty.
          final List<SearchTagModel> _result = new ArrayList<SearchTagModel>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row, newest
          // update_time first.
          while(_cursor.moveToNext()) {
            final SearchTagModel _item;
            _item = new SearchTagModel();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
            _item.setSort(_cursor.getInt(_cursorIndexOfSort));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
