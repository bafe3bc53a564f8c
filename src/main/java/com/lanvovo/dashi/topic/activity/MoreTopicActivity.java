package com.lanvovo.dashi.topic.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.databinding.TopicMoreTopicActivityBinding;
import com.lanvovo.dashi.topic.item.MoreTopicItem;
import com.lanvovo.dashi.topic.model.MoreTopicModel;
import com.lzy.okgo.model.HttpMethod;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.constant.UrlConstants;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.RxRequestUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 更多话题: the ranked list of topics; a tap runs the topic's action (MoreTopicItem). Pulling down
 * loads the list again.
 */
public class MoreTopicActivity extends BaseLingJiActivity {

    private TopicMoreTopicActivityBinding binding;
    private final List<Object> items = new ArrayList<>();
    private final RAdapter adapter = new RAdapter(items);
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TopicMoreTopicActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.titleBar.topBar.setTitle(R.string.topic_more_topic_title);
        binding.titleBar.topBar.getBackButton().setOnClickListener(v -> finish());
        adapter.register(MoreTopicModel.class, new MoreTopicItem());
        binding.rvTopicList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTopicList.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(layout -> loadTopics());
        binding.statusView.setOnRetryClickListener(v -> loadTopics());
        binding.statusView.showLoading();
        loadTopics();
    }

    private void loadTopics() {
        if (request != null) {
            request.dispose();
        }
        Type type = new TypeToken<HttpModel<List<MoreTopicModel>>>() {
        }.getType();
        request = RxRequestUtil.<HttpModel<List<MoreTopicModel>>>request(this, "MoreTopicActivity",
                        HttpMethod.GET, UrlConstants.TOPICS, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTopicsLoaded, e -> onTopicsLoaded(null));
    }

    private void onTopicsLoaded(HttpModel<List<MoreTopicModel>> result) {
        binding.refreshLayout.finishRefresh();
        if (result == null || result.getData() == null) {
            if (items.isEmpty()) {
                binding.statusView.showError();
            }
            return;
        }
        items.clear();
        items.addAll(result.getData());
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            binding.statusView.showEmpty();
        } else {
            binding.statusView.showContent();
        }
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
