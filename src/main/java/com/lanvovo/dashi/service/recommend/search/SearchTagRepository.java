/*
 * Contract for search tag data. querySearchTags emits a server response wrapped in HttpModel as an
 * Observable. The other methods read or change saved tags: getTagByName returns a Single, and the
 * history comes as a Maybe that may complete without a list.
 */
package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Maybe;

import java.util.List;

public interface SearchTagRepository {
    Observable<HttpModel<List<SearchTagModel>>> querySearchTags(String content);

    Single<SearchTagModel> getTagByName(String name);

    void saveTags(SearchTagModel... tags);

    void saveTag(SearchTagModel tag);

    void deleteTags(SearchTagModel... tags);

    void clearTags();

    Maybe<List<SearchTagModel>> getSearchHistory();

    void replaceTags(List<SearchTagModel> searchTagModels);
}
