/*
 * Declares the Room access methods for search_tag_table: batch insert, update by primary key,
 * delete of all rows, lookup by exact keyword, and the full list ordered by update_time, newest
 * first.
 */
package com.lanvovo.dashi.service.recommend.search.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface SearchTagDao {
    @Insert
    void insertTags(SearchTagModel... tags);

    @Update
    void updateTag(SearchTagModel tag);

    @Query("SELECT * FROM search_tag_table ORDER BY update_time DESC")
    Maybe<List<SearchTagModel>> getAllTags();

    @Query("SELECT * FROM search_tag_table WHERE keyword=:keyword")
    Single<SearchTagModel> getTagByKeyword(String keyword);

    @Query("DELETE FROM search_tag_table")
    void clearTags();
}
