/*
 * Base for search status pages that turns the ISearchStatusPage calls into protected hooks for
 * subclasses. attach, setupList and onShow are final and only forward, while onHide and search can
 * be overridden. attach stores the activity before calling onAttach, so getActivity already works
 * inside that hook. search forwards to onSearch, which does nothing unless a subclass overrides
 * it.
 */
package com.lanvovo.dashi.recommend.search.page;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public abstract class BaseStatusSearchPage implements ISearchStatusPage {

    private FragmentActivity activity;

    @Override
    public final void attach(FragmentActivity activity, LifecycleOwner owner, ISearchInterface isi) {
        this.activity = activity;
        onAttach(activity, owner, isi);
    }

    protected abstract void onAttach(FragmentActivity activity, LifecycleOwner owner, ISearchInterface isi);

    @Override
    public final void setupList(RecyclerView recyclerView, RAdapter adapter, Items items) {
        onSetupList(recyclerView, adapter, items);
    }

    protected abstract void onSetupList(RecyclerView recyclerView, RAdapter adapter, Items items);

    @Override
    public final void onShow() {
        doShow();
    }

    protected abstract void doShow();

    @Override
    public void onHide() {
        doHide();
    }

    protected abstract void doHide();

    @Override
    public void search(String keyword) {
        onSearch(keyword);
    }

    protected void onSearch(String keyword) {

    }

    /**
     * Returns null until attach has run.
     */
    protected Activity getActivity() {
        return activity;
    }
}
