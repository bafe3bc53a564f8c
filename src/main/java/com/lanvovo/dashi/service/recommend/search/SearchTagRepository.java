package com.lanvovo.dashi.service.recommend.search;

import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Kkkkkkkkkkkkkkkkkkkkkkkk_2;
import io.reactivex.Wwwwwwwww_2;
import io.reactivex.Wwwwwwwwwwwwwwwwww_2;

import java.util.List;

/**
 * Search tag access. The varargs methods saveTags and deleteTags also accept being called with no
 * tags at all.
 */
public interface SearchTagRepository {
    Wwwwwwwww_2<HttpModel<List<SearchTagModel>>> querySearchTags(String content);

    Kkkkkkkkkkkkkkkkkkkkkkkk_2<SearchTagModel> getTagByName(String name);

    void saveTags(SearchTagModel... tags);

    void saveTag(SearchTagModel tag);

    void deleteTags(SearchTagModel... tags);

    void clearTags();

    Wwwwwwwwwwwwwwwwww_2<List<SearchTagModel>> getSearchHistory();

    void replaceTags(List<SearchTagModel> searchTagModels);
}
