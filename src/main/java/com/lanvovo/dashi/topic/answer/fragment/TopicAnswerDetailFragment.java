package com.lanvovo.dashi.topic.answer.fragment;

import android.view.View;

import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.answer.TopicAnswerClient;
import com.lanvovo.dashi.topic.answer.model.TopicAnswerDetailModel;
import com.lanvovo.dashi.topic.answer.viewbinder.AnswerViewBinder;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.Collections;

/**
 * 观点（回答）详情：按 extra_topic_answer_id 取详情，由 AnswerViewBinder 展示。
 */
public class TopicAnswerDetailFragment extends BaseRvFragment {

    private static final String TAG = TopicAnswerDetailFragment.class.getName();

    private String answerId;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    @Override
    protected void readArguments() {
        answerId = getArguments() == null ? null : getArguments().getString("extra_topic_answer_id");
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.getBackButton().setOnClickListener(v -> getHostActivity().finish());
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        AnswerViewBinder binder = new AnswerViewBinder(getHostActivity(), getLifecycleOwner(), new TopicAnswerClient(getHostActivity()));
        Router.inject(binder);
        adapter.register(TopicAnswerDetailModel.class, binder);
    }

    @Override
    protected void loadData() {
        RequestManager.getTopicAnswerDetail(getHostActivity(), TAG, answerId)
                .compose(RxSchedulerUtil.<HttpModel<TopicAnswerDetailModel>>applySchedulers())
                .as(RxLifecycleUtil.<HttpModel<TopicAnswerDetailModel>>bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    if (HttpModel.dataSuccess(model) && model.getData() != null) {
                        bindList(Collections.singletonList(model.getData()));
                    } else {
                        stateLayout.showError();
                    }
                }, e -> stateLayout.showError());
    }
}
