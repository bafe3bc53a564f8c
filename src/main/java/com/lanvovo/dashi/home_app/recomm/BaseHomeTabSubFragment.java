/*
 * Base for the home tab's sub-fragments that feed a two-column staggered list from paged HttpModel
 * responses. A subclass fetches data and passes the result to refreshPage for the first page or to
 * appendPage for later pages. Both methods write to the shared items list and adapter, move the
 * stateView, and tell loadMoreHelper whether another page may follow. A further page is offered
 * only while pageSize is greater than page, and refreshPage lets addHeaderItems place subclass
 * items ahead of the list.
 */
package com.lanvovo.dashi.home_app.recomm;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import java.util.List;

/**
 * 用于首页的tab的下一层Fragment公共父类
 */
public abstract class BaseHomeTabSubFragment<T> extends BaseRvFragment {

    private static final int defaultPageSize = 2;

    /**
     * 加载更多
     * <p>
     * netResult为null或者没有列表数据时认为请求失败
     *
     * @param netResult 网络数据
     */
    void appendPage(HttpModel<HttpListModel<T>> netResult) {
        // A null result, null data or null list counts as a failure, while an empty list means
        // there is no more data.
        if (netResult != null && netResult.getData() != null && netResult.getData().getList() != null) {
            if (netResult.getData().getList().isEmpty()) {
                // 数据为空，没有更多了
                loadMoreHelper.loadMoreEnd();
            } else {
                HttpListModel<T> netModel = netResult.getData();
                Pager pager = netModel.getPager();
                if (pager == null) {
                    pageSize = page;
                } else {
                    pageSize = pager.getPageSize();
                }
                List<T> list = netModel.getList();
                // The insert position is read from the adapter before items grows, so a 10-item
                // list that gets 5 more notifies positions 10 to 14.
                int position = adapter.getItemCount();
                items.addAll(list);
                adapter.notifyItemRangeInserted(position, list.size());
                // If the pager reports 5 and page is 2, more loads stay enabled. Without a pager,
                // pageSize equals page, so loading ends.
                if (pageSize > page) {
                    loadMoreHelper.loadMoreComplete(true);
                } else {
                    // 加载完成，没有更多了
                    loadMoreHelper.loadMoreEnd();
                }
            }
        } else {
            // 还原页数
            page--;
            // Loaded items stay as they are, and the helper is told that this load did not
            // succeed.
            loadMoreHelper.loadMoreComplete(false);
        }
    }

    /**
     * 刷新页面
     * <p>
     * netResult为null或者没有列表数据时认为请求失败
     *
     * @param netResult 网络数据
     */
    void refreshPage(HttpModel<HttpListModel<T>> netResult) {
        // Load-more state is reset before any branch runs, so each refresh starts a fresh paging
        // cycle.
        loadMoreHelper.resetLoadMore();
        if (netResult != null && netResult.getData() != null && netResult.getData().getList() != null) {
            if (netResult.getData().getList().isEmpty()) {
                items.clear();
                adapter.notifyDataSetChanged();
                stateView.showEmpty();
            } else {
                HttpListModel<T> netModel = netResult.getData();
                List<T> list = netModel.getList();
                // 获取最新分页的大小
                Pager pager = netModel.getPager();
                if (pager == null) {
                    pageSize = page;
                } else {
                    pageSize = pager.getPageSize();
                }
                // 刷新的时候clear数据
                items.clear();
                addHeaderItems();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                if (pageSize > page) {
                    loadMoreHelper.loadMoreComplete(true);
                } else {
                    // 加载完成，没有更多了
                    loadMoreHelper.loadMoreEnd();
                }
                stateView.showContent();
                // Only a successful refresh with a non-empty list updates lastRefreshTime.
                lastRefreshTime = System.currentTimeMillis();
            }
        } else {
            // On failure the existing items are kept, and the empty view appears only when nothing
            // has been loaded yet.
            if (items.size() == 0) {
                stateView.showEmpty();
            }
        }
    }

    /**
     * 添加头部元素
     */
    protected void addHeaderItems() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // The two spans give the vertical two-column layout every subclass inherits unless it
        // overrides this.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
    }
}
