package com.lanvovo.dashi.topic.topicdetail;

import android.view.View;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.TopicClient;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicAnswerListModel;
import com.lanvovo.dashi.topic.topicdetail.model.TopicNoAnswerModel;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicAnswerViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicDetailViewBinder;
import com.lanvovo.dashi.topic.topicdetail.viewbinder.TopicNoAnswerViewBinder;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情：话题头部和它的观点列表（extra_topic_id），没有观点时显示去回答。
 */
public class TopicDetailFragment extends BaseRvFragment {

    private static final String TAG = TopicDetailFragment.class.getName();

    private String topicId;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        topicId = getArguments() == null ? null : getArguments().getString("extra_topic_id");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        TopicDetailViewBinder topicBinder = new TopicDetailViewBinder(getHostActivity(), new TopicClient(getHostActivity()), new TopicDetailViewBinder.ITopicListener() {
        });
        Router.inject(topicBinder);
        adapter.register(TopicDetailModel.class, topicBinder);
        TopicAnswerViewBinder answerBinder = new TopicAnswerViewBinder(getHostActivity(), (position, model) -> {
            TopicService topicService = (TopicService) Router.getService("/topics/main");
            if (topicService != null) {
                topicService.routerTopicAnswerDetail(model.getId());
            }
        });
        Router.inject(answerBinder);
        adapter.register(TopicAllItemModel.class, answerBinder);
        adapter.register(TopicNoAnswerModel.class, new TopicNoAnswerViewBinder(() -> {
            TopicService topicService = (TopicService) Router.getService("/topics/main");
            if (topicService != null) {
                topicService.routerTopicAnswerEdit(topicId, title);
            }
        }));
    }

    @Override
    protected void loadData() {
        RequestManager.getTopicAnswerList(getHostActivity(), TAG, topicId, page)
                .compose(RxSchedulerUtil.<HttpModel<TopicAnswerListModel>>applySchedulers())
                .as(RxLifecycleUtil.<HttpModel<TopicAnswerListModel>>bindLifecycle(getLifecycleOwner()))
                .subscribe(this::showPage, e -> onDataLoaded(null));
    }

    private void showPage(HttpModel<TopicAnswerListModel> model) {
        if (!HttpModel.dataSuccess(model) || model.getData() == null) {
            onDataLoaded(null);
            return;
        }
        TopicAnswerListModel data = model.getData();
        List<Object> rows = new ArrayList<>();
        // 第一页：话题头部在前，没有观点时跟一行去回答
        if (page == FIRST_PAGE) {
            if (data.getTopic() != null) {
                title = data.getTopic().getTitle();
                rows.add(data.getTopic());
            }
            if (data.getList() == null || data.getList().isEmpty()) {
                rows.add(new TopicNoAnswerModel());
            }
        }
        if (data.getList() != null) {
            rows.addAll(data.getList());
        }
        totalPage = data.getPager() == null ? page : data.getPager().getTotalPage();
        showItems(rows);
    }
}
