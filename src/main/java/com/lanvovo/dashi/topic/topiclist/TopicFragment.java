package com.lanvovo.dashi.topic.topiclist;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The paged topic list, hot or new first (argument "key_sort_type", the code of SortTypeEnum;
 * hot when absent). A tap opens the topic.
 */
public class TopicFragment extends BaseRvFragment {

    public static final String KEY_SORT_TYPE = "key_sort_type";

    private SortTypeEnum sortType = SortTypeEnum.HOT;
    private Disposable request;

    public static TopicFragment newInstance(SortTypeEnum sortType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SORT_TYPE, sortType.getCode());
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.getInt(KEY_SORT_TYPE) == SortTypeEnum.NEW.getCode()) {
            sortType = SortTypeEnum.NEW;
        }
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(TopicAllItemModel.class,
                new TopicListItemViewBinder(getActivity(), sortType,
                        (TopicListItemViewBinder.OnTopicClickListener) this::openTopic));
    }

    private void openTopic(int position, TopicAllItemModel item) {
        TopicService topicService = (TopicService) Router.getService("/topics/main");
        if (topicService != null) {
            String topicId = TextUtils.isEmpty(item.getTopicId()) ? item.getId() : item.getTopicId();
            topicService.routerTopicDetail(topicId);
        }
    }

    @Override
    protected void loadData() {
        if (request != null) {
            request.dispose();
        }
        if (page == FIRST_PAGE && stateView != null && items.isEmpty()) {
            stateView.showLoading();
        }
        final int loadPage = page;
        request = RequestManager.getSortedTopicList(getContext(), "TopicFragment", sortType, loadPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoaded(loadPage, result), e -> onLoaded(loadPage, null));
    }

    private void onLoaded(int loadPage, HttpModel<HttpListModel<TopicAllItemModel>> result) {
        if (result == null || result.getData() == null || result.getData().getList() == null) {
            loadMoreHelper.loadMoreComplete(false);
            if (loadPage > FIRST_PAGE) {
                page = loadPage - 1;
            } else if (items.isEmpty() && stateView != null) {
                stateView.showError();
            }
            return;
        }
        List<TopicAllItemModel> list = result.getData().getList();
        if (loadPage == FIRST_PAGE) {
            items.clear();
            loadMoreHelper.resetLoadMore();
        }
        items.addAll(list);
        adapter.notifyDataSetChanged();
        if (stateView != null) {
            if (items.isEmpty()) {
                stateView.showEmpty();
            } else {
                stateView.showContent();
            }
        }
        Pager pager = result.getData().getPager();
        if (list.isEmpty() || (pager != null && pager.getCurrentPage() >= pager.getTotalPage())) {
            loadMoreHelper.loadMoreEnd();
        } else {
            loadMoreHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }
}
