package com.lanvovo.dashi.recommend.search.page;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

/**
 * Base of a search page: initClient keeps the activity and hands it to onInitClient; bindList hands
 * the host's list to onBindList, after which the page counts as created (onPageCreated); release
 * ends it (onPageDestroyed).
 */
public abstract class BaseSearchPage implements SearchPageView {

    private FragmentActivity activity;

    @Override
    public final void initClient(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordListener keywordListener) {
        this.activity = activity;
        onInitClient(activity, lifecycleOwner, keywordListener);
    }

    @Override
    public final void bindList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        onBindList(recyclerView, adapter, items);
        onPageCreated();
    }

    @Override
    public void search(String keyword) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public final void release() {
        onPageDestroyed();
    }

    protected abstract void onPageCreated();

    protected abstract void onPageDestroyed();

    protected abstract void onInitClient(FragmentActivity activity, LifecycleOwner lifecycleOwner, KeywordListener keywordListener);

    protected abstract void onBindList(RecyclerView recyclerView, RAdapter adapter, Items items);

    protected Activity getActivity() {
        return activity;
    }
}
