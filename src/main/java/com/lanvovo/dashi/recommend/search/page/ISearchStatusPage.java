/*
 * Contract for one state of the search screen: a host attaches it to an activity, a lifecycle
 * owner and a keyword callback, gives it the list to fill, tells it when it is shown and hidden,
 * and passes it the typed keywords and the search results.
 */
package com.lanvovo.dashi.recommend.search.page;

import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.recommend.search.SearchResultModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public interface ISearchStatusPage {

    void attach(FragmentActivity activity, LifecycleOwner owner, ISearchInterface isi);

    void setupList(RecyclerView recyclerView, RAdapter adapter, Items items);

    void onShow();

    void onHide();

    void search(String keyword);

    void showResult(String keyword, HttpModel<SearchResultModel> data);
}
