package com.lanvovo.dashi.topic.treehole.activity;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.NewTopicAllItemModel;
import com.lanvovo.dashi.topic.R;
import com.lanvovo.dashi.topic.core.RequestManager;
import com.lanvovo.dashi.topic.core.TopicRequests;
import com.lanvovo.dashi.topic.treehole.item.TreeHoleListItemViewBinder;
import com.lanvovo.dashi.topic.treehole.item.VoteResultItemViewBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.constant.EventTracker;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.OnFullDataCallBack;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tree-hole post (extra "id"). Opened from a notification or a link with
 * "is_need_go_to_list", leaving it goes on to the tree-hole list.
 */
public class TreeHoleDetailActivity extends BaseLingJiActivity {

    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private final List<Object> items = new ArrayList<>();
    private final RAdapter adapter = new RAdapter(items);
    private Disposable request;
    private Disposable commentRequest;
    private EditText editor;
    private String id;
    private boolean needGoToList;
    private NewTopicAllItemModel model;

    @Override
    public int getLayoutId() {
        return R.layout.topic_tree_hole_activity;
    }

    @Override
    public void initArguments() {
        id = getIntent().getStringExtra("id");
        needGoToList = getIntent().getBooleanExtra("is_need_go_to_list", false);
    }

    @Override
    public void onBindView(android.view.View rootView) {
        TopBar topBar = findViewById(R.id.top_bar);
        topBar.setTitle(R.string.topic_tree_hole_title);
        topBar.getBackButton().setOnClickListener(v -> onBackPressed());
        refreshLayout = findViewById(R.id.base_refresh_layout);
        statusView = findViewById(R.id.base_state_container);
        RecyclerView recyclerView = findViewById(R.id.base_refresh_list);
        // The post's "more" deletes one's own post and reports another's; a wish post is assisted.
        adapter.register(NewTopicAllItemModel.class, new TreeHoleListItemViewBinder(this, post -> {
            if (post.isMe()) {
                new TreeHoleDeleteAction(this).invoke();
            } else {
                new TreeHoleReportAction(this).invoke();
            }
            return Unit.INSTANCE;
        }, (post, position) -> {
            new AssistClickAction(post, this).invoke(recyclerView);
            return Unit.INSTANCE;
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> load());
        statusView.setOnRetryClickListener(v -> load());
        editor = findViewById(R.id.tree_hole_editor);
        findViewById(R.id.tree_hole_send).setOnClickListener(v -> new TreeHoleEditorAction(this).invoke());
    }

    @Override
    public void loadData() {
        statusView.showLoading();
        load();
    }

    public NewTopicAllItemModel getModel() {
        return model;
    }

    /**
     * Deletes the post on the server; once it is gone the page closes.
     */
    public void deleteTopic(NewTopicAllItemModel topic) {
        RequestManager.deleteTopic(this, "TreeHoleDetailActivity", String.valueOf(topic.getId()), new OnFullDataCallBack<HttpModel>() {
            @Override
            public void onCallBack(HttpModel result) {
                if (result != null && result.isSuccess()) {
                    ToastUtil.showToast(TreeHoleDetailActivity.this, R.string.topic_tree_hole_deleted);
                    finish();
                } else {
                    ToastUtil.showToast(TreeHoleDetailActivity.this, R.string.topic_tree_hole_delete_fail);
                }
            }

            @Override
            public void onFinished() {
                ToastUtil.showToast(TreeHoleDetailActivity.this, R.string.topic_tree_hole_delete_fail);
            }
        });
    }

    /**
     * Sends the text of the editor as a comment on the post; it is cleared once the comment is in.
     */
    public void sendEditorContent() {
        String content = editor.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, R.string.topic_comment_edit_commit_empty_tip);
            return;
        }
        if (commentRequest != null && !commentRequest.isDisposed()) {
            return;
        }
        commentRequest = TopicRequests.commentTreeHole(this, "TreeHoleDetailActivity", id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onCommented(HttpUtils.isSuccess(result)), e -> onCommented(false));
    }

    private void onCommented(boolean success) {
        if (!success) {
            ToastUtil.showToast(this, R.string.topic_tree_hole_comment_fail);
            return;
        }
        ToastUtil.showToast(this, R.string.topic_tree_hole_comment_success);
        editor.setText("");
        if (model != null) {
            model.setComment_total(model.getComment_total() + 1);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the page where a wish post (its id) is assisted.
     */
    public void openAssistDetail(String topicId) {
        String url = OnlineConfig.getInstance().getParam("tree_hole_assist_url", TopicRequests.TREE_HOLE_ASSIST_URL) + "?id=" + topicId;
        HomeService homeService = (HomeService) Router.navigate("/homes/main");
        if (homeService != null) {
            homeService.routerUrl(url);
        }
    }

    private void load() {
        if (request != null) {
            request.dispose();
        }
        request = TopicRequests.treeHoleDetail(this, "TreeHoleDetailActivity", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoaded, e -> onLoaded(null));
    }

    private void onLoaded(HttpModel<NewTopicAllItemModel> result) {
        refreshLayout.finishRefresh();
        if (result == null || result.getData() == null) {
            if (model == null) {
                statusView.showError();
            }
            return;
        }
        model = result.getData();
        items.clear();
        items.add(model);
        adapter.notifyDataSetChanged();
        statusView.showContent();
        bindVoteOptions(model);
    }

    /**
     * A vote post lists its options under it: tapping one votes, once voted they show the result.
     */
    private void bindVoteOptions(NewTopicAllItemModel post) {
        RecyclerView voteList = findViewById(R.id.tree_hole_vote_list);
        if (post.getVoteOptions().isEmpty()) {
            voteList.setVisibility(android.view.View.GONE);
            return;
        }
        MultiTypeAdapter voteAdapter = new MultiTypeAdapter(post.getVoteOptions());
        HashMap<String, String> params = EventTracker.newParams();
        params.put("name", String.valueOf(post.getTopicTitle()));
        voteAdapter.register(NewTopicAllItemModel.VoteOptions.class, new VoteResultItemViewBinder(post.isVote(),
                post.isVote() ? VoteResultNoopAction.INSTANCE : new VoteClickAction(post, this, params, voteAdapter)));
        voteList.setLayoutManager(new LinearLayoutManager(this));
        voteList.setAdapter(voteAdapter);
        voteList.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (needGoToList) {
            TopicService topicService = (TopicService) Router.getService("/topics/main");
            if (topicService != null) {
                topicService.goToTreeHole(this);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        if (commentRequest != null) {
            commentRequest.dispose();
        }
        super.onDestroy();
    }
}
