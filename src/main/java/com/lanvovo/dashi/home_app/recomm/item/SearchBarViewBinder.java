/*
 * Binds the search bar at the head of the recommendation list. Each bind builds a new
 * CommonSearchBar from the home_search_bar layout and places it in the centre of the TopBar, and
 * tapping search asks the RecommendService found at "/recoms/main" to open search. When the row is
 * attached at position 0 inside a staggered grid, it is stretched across all columns.
 */
package com.lanvovo.dashi.home_app.recomm.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.service.live.SearchBarModel;
import com.lanvovo.dashi.service.recommend.RecommendService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.list.BaseItemBinder;
import com.talvavan.lingjidashi.base.lib.view.CommonSearchBar;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * <p>Description: 列表头部搜索条 Item Binder</p>
 */
public class SearchBarViewBinder extends BaseItemBinder<SearchBarModel, SearchBarViewBinder.ViewHolder> {
    /**
     * Context used to build the search bar view on each bind.
     */
    private Activity activity;
    /**
     * Looked up once in the constructor; if nothing is registered at that path it stays null and
     * search taps do nothing.
     */
    private RecommendService recommendService;

    /**
     * Holds only the TopBar, because the search bar inside it is supplied in bindItem.
     */
    public class ViewHolder extends RViewHolder {
        private TopBar topBar;

        public ViewHolder(View view) {
            super(view);
            this.topBar = view.findViewById(R.id.top_bar);
        }
    }

    public SearchBarViewBinder(Activity activity) {
        super();
        this.activity = activity;
        recommendService = (RecommendService) RouterUtils.navigate("/recoms/main");
    }

    @NonNull
    @Override
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.base_top_bar_transparent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindItem(@NonNull ViewHolder holder, @NonNull SearchBarModel searchBarModel) {
        // A new search bar is created and set as the centre view on every bind, replacing whatever
        // an earlier bind placed there.
        CommonSearchBar searchBar = new CommonSearchBar(activity, R.layout.home_search_bar);
        searchBar.initView();
        searchBar.setEventListener(new CommonSearchBar.OnSearchBarEventListener() {
            @Override
            public void onSearchClick() {
                if (recommendService != null) {
                    recommendService.routerSearch();
                }
            }

            // Cancel has no effect in this list.
            @Override
            public void onSearchCancel() {

            }
        });
        holder.topBar.setCenterView(searchBar);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The search bar at the top spans all columns of a staggered grid
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Full span is applied only when the params come from StaggeredGridLayoutManager and the
        // row is at position 0; in any other layout the params are left unchanged.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }
}
