package com.lanvovo.dashi.recommend.search.page;

import android.view.View;

import com.lanvovo.dashi.recommend.R;
import com.lanvovo.dashi.recommend.core.RequestManager;
import com.lanvovo.dashi.recommend.search.item.UserViewBinder;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.lanvovo.dashi.recommend.search.model.UserResultModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * 用户搜索：按关键词（search_keyword）分页列出找到的用户。
 */
public class UserSearchFragment extends BaseRvFragment {

    private static final String TAG = UserSearchFragment.class.getName();

    private String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        keyword = getArguments() == null ? null : getArguments().getString("search_keyword");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitle(keyword == null ? "" : keyword);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(UserResultModel.class, new UserViewBinder(getHostActivity()));
    }

    @Override
    protected void loadData() {
        RequestManager.searchUsers(getHostActivity(), TAG, keyword, page)
                .compose(RxSchedulerUtil.<HttpModel<SearchUserResultModel>>applySchedulers())
                .as(RxLifecycleUtil.<HttpModel<SearchUserResultModel>>bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    // 关键词用于高亮
                    if (model.getData() != null && model.getData().getList() != null) {
                        for (UserResultModel user : model.getData().getList()) {
                            user.setKeyword(keyword);
                        }
                    }
                    onDataLoaded(model);
                }, e -> onDataLoaded(null));
    }
}
