/*
 * Contract for a store of history records: look up one record by type, category and value as a
 * Single, add one or many, delete by id or clear, count, and fetch everything as a Maybe.
 */
package com.lanvovo.dashi.service.collect;

import com.lanvovo.dashi.service.collect.persistence.HistoryModel;

import io.reactivex.Single;
import io.reactivex.Maybe;

import java.util.List;

public interface HistoryStore {

    Single<HistoryModel> query(String type, String category, String vaule);

    void clear();

    void deleteById(long id);

    void add(HistoryModel historyModel);

    void addList(List<HistoryModel> modleList);

    void addAll(HistoryModel... models);

    Maybe<List<HistoryModel>> getAll();

    long getCount();
}
