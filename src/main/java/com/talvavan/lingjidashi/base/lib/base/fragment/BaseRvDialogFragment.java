package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.BaseLingJiDialogFragment;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import me.drakeet.multitype.Items;

/**
 * A bottom dialog showing one list: a RecyclerView (id base_refresh_list) in a pull-to-refresh
 * layout (id base_refresh_layout) with a status view (id base_state_container). The subclass
 * registers its binders in registerItemViewBinders and fills items in loadUserList, which runs
 * when the dialog is shown and on every refresh; it ends a load with pager.finishLoad().
 */
public abstract class BaseRvDialogFragment extends BaseLingJiDialogFragment {

    protected final Items items = new Items();
    protected RAdapter adapter;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected StatusView statusView;
    protected final ListConfig listConfig = new ListConfig();
    protected final PageLoader pager = new PageLoader();

    /**
     * Pull-to-refresh and load-more switches of the list.
     */
    public final class ListConfig {

        public void setLoadMoreEnabled(boolean enabled) {
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(enabled);
            }
        }

        public void setRefreshEnabled(boolean enabled) {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(enabled);
            }
        }
    }

    /**
     * Ends a load: the refresh stops and the list or the empty state shows.
     */
    public final class PageLoader {

        public void finishLoad() {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            if (statusView != null) {
                if (items.isEmpty()) {
                    statusView.showEmpty();
                } else {
                    statusView.showContent();
                }
            }
        }
    }

    @Override
    public void onBindView(View view) {
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
        statusView = view.findViewById(R.id.base_state_container);
        adapter = new RAdapter(items);
        registerItemViewBinders(adapter);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout layout) {
                    refreshData();
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout layout) {
                    loadUserList();
                }
            });
        }
    }

    @Override
    public void onViewReady() {
        if (statusView != null) {
            statusView.showLoading();
        }
        loadUserList();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Full width, as high as the list needs, at the bottom of the screen.
     */
    @Override
    protected int[] computeSize(int width, int height) {
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    /**
     * Loads the list again from the start.
     */
    public void refreshData() {
        loadUserList();
    }

    /**
     * What the dialog's requests are bound to: they end with the dialog.
     */
    protected LifecycleOwner getLifecycleProvider() {
        return this;
    }

    protected abstract void loadUserList();

    protected abstract void registerItemViewBinders(RAdapter adapter);
}
