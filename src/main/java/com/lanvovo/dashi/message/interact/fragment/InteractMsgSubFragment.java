/*
 * Shows a paged, refreshable list of interaction messages for one interaction type, which comes
 * from the "inter_type" argument. onInit creates the MessageClient and registers onDataLoaded as
 * its list callback. onLazyInitView, pull-to-refresh, retry and load-more all end in loadData, and
 * the result comes back to onDataLoaded. currentPage is the shared state between the two sides:
 * the request side sets it, and the response side reads it to decide between replacing and
 * appending, then overwrites it from the server pager. Tapping an item marks it read, broadcasts
 * that, and then opens a reply dialog or a topic page depending on the interaction and function
 * types.
 */
package com.lanvovo.dashi.message.interact.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.comment.CommentReplyDialog;
import com.lanvovo.dashi.message.MessageClient;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.interact.viewbinder.InteractMsgSubInviteViewBinder;
import com.lanvovo.dashi.message.interact.viewbinder.InteractMsgSubViewBinder;
import com.lanvovo.dashi.service.message.InteractType;
import com.lanvovo.dashi.service.topic.TopicService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiStackFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Description: 互动消息子页面
 *
 */
public class InteractMsgSubFragment extends BaseLingJiStackFragment {

    /**
     * Chooses the title, the binder-independent click handling, and is sent with every list
     * request.
     */
    private String interactType;

    /**
     * Page last requested: refresh sets it to 1, loadMore raises it, a failed load-more lowers it
     * back, and a successful response replaces it with the server's value.
     */
    private int currentPage;
    /**
     * Starts equal to currentPage (1), so a load-more before any successful response finishes with
     * no more data and sends no request.
     */
    private int totalPage;
    
    /**
     * Shared with the adapter; it is changed in place and the adapter is notified of each change.
     */
    private Items items;
    private RAdapter adapter;

    private TopBar topBar;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private MessageClient messageClient;

    private CommentReplyDialog replyDialog;

    /**
     * Comment item whose reply dialog was opened last, so onReplyDone knows which viewpoint to
     * open.
     */
    private InteractEntryModel currentModel;

    /**
     * Set by the ARouter inject method and may be null, so each use is null-checked.
     */
    @Autowired(name = "/topics/main")
    TopicService mTopicService;

    public InteractMsgSubFragment() {
        items = new Items();
        currentPage = 1;
        totalPage = currentPage;
    }

    public static InteractMsgSubFragment newInstance(Bundle bundle) {
        InteractMsgSubFragment fragment = new InteractMsgSubFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Every requestInteractList result is delivered to onDataLoaded through this callback.
        messageClient = new MessageClient(this);
        messageClient.setInteractSubListUI(this::onDataLoaded);
        // Arguments must be present, as newInstance provides; without them this line throws
        // NullPointerException.
        interactType = getArguments().getString("inter_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    private void initViews(View view) {
        topBar = view.findViewById(R.id.top_bar);
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View view) {
        initViews(view);
        // An unrecognised type leaves the title unset.
        if (InteractType.LIKE.getType().equals(interactType)) {
            topBar.setTitle(R.string.message_interact_type_like);
        } else if (InteractType.COMMENT.getType().equals(interactType)) {
            topBar.setTitle(R.string.message_interact_type_comment_or_reply);
        } else if (InteractType.REPLY_TOPIC.getType().equals(interactType)) {
            topBar.setTitle(R.string.message_interact_type_topic_reply);
        } else if (InteractType.INVITE.getType().equals(interactType)) {
            topBar.setTitle(R.string.message_interact_type_topic_invitation);
        }
        topBar.getLeftView().setOnClickListener(this::onBackClick);

        statusView.setOnRetryClickListener(this::onRetryClick);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RAdapter(items);
        // Both binders handle the same model class, and linkViewBinder picks one for each item.
        adapter.register(InteractEntryModel.class)
                .to(new InteractMsgSubViewBinder(this::onItemClick),
                        new InteractMsgSubInviteViewBinder(this::onItemClick))
                .withClassLinker((index, model) -> linkViewBinder(index, model));
        recyclerView.setAdapter(adapter);

        // The loading state stays until onDataLoaded switches it to content, empty or error.
        statusView.showLoading();
    }

    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onRetryClick(View v) {
        statusView.showLoading();
        refresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * For example, an item whose type equals INVITE gets the invite binder, and any other value,
     * including null, gets the general binder.
     */
    private static Class linkViewBinder(int index, InteractEntryModel item) {
        if (InteractType.INVITE.getType().equals(item.getInteractType())) {
            return InteractMsgSubInviteViewBinder.class;
        } else {
            return InteractMsgSubViewBinder.class;
        }
    }

    private void showReplyDialog(String targetId) {
        replyDialog = new CommentReplyDialog();
        // onReplyDone runs when the dialog reports that the reply is done.
        replyDialog.setSourceAndDetail(targetId, this::onReplyDone);
        replyDialog.show(getChildFragmentManager(), "InteractMsgSubFragment");
    }

    private void onReplyDone() {
        // currentModel is null until a comment item has been tapped.
        if (currentModel == null || mTopicService == null) {
            return;
        }
        mTopicService.openViewpointDetail(currentModel.getPointId());
    }

    private void onItemClick(int index, InteractEntryModel item) {
        String interactType = item.getInteractType();
        // The read is reported to the server, then the local item and its row are updated right
        // away without waiting for a response.
        messageClient.readInteractMessage(
                "InteractMsgSubFragment",
                MessageCategoryEnum.INTERACT.getType(),
                item.getId());
        item.setRead(true);
        adapter.notifyItemChanged(index);
        Intent intent = new Intent();
        intent.putExtra("message_type", MessageCategoryEnum.INTERACT.getType());
        intent.putExtra("inter_type", interactType);
        // Broadcasts the read with the message category and interaction type so listeners can
        // react to it.
        AppBroadcastManager.sendBroadcast2("action_sub_message_read", intent);

        String globalType = item.getGlobalType();
        String funcType = item.getFuncType();
        // Like items are marked read but open nothing.
        if (InteractType.LIKE.getType().equals(interactType)) {
            // click "like" nothing can do
        } else if (InteractType.COMMENT.getType().equals(interactType)) {
            currentModel = item;
            // A first-level comment replies to otherId and a secondary comment replies to
            // otherIdExtend; any other function type opens no dialog.
            if ("topic".equals(globalType)) {
                if ("viewpoint_comment".equals(funcType)) {
                    showReplyDialog(item.getOtherId());
                } else if ("viewpoint_secondary_comment".equals(funcType)) {
                    showReplyDialog(item.getOtherIdExtend());
                }
            }
        } else if (InteractType.REPLY_TOPIC.getType().equals(interactType)) {
            if ("topic".equals(globalType)
                    && "publish_viewpoint".equals(funcType)
                    && mTopicService != null) {
                mTopicService.openViewpointDetail(item.getPointId());
            }
        } else if (InteractType.INVITE.getType().equals(interactType)) {
            if ("topic".equals(globalType)
                    && "invite_answer".equals(funcType)
                    && mTopicService != null) {
                mTopicService.openSubjectDetail(item.getSubjectId());
            }
        }
    }

    @Override
    public void onLazyInitView() {
        // The first request waits until the fragment is lazily initialised.
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Setting the page to 1 tells onDataLoaded to replace the list instead of appending to it.
        currentPage = 1;
        loadData(currentPage);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Example: currentPage 2 and totalPage 2 gives 3 > 2, so the footer shows no more data and
        // no request is sent.
        ++currentPage;
        if (currentPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            loadData(currentPage);
        }
    }

    private void loadData(int page) {
        // The response comes back asynchronously to onDataLoaded.
        messageClient.requestInteractList("InteractMsgSubFragment", interactType, page);
    }

    public void onDataLoaded(HttpModel<HttpListModel<InteractEntryModel>> httpModel) {
        // Decided from currentPage at the time the response arrives, so a pending refresh counts
        // as the first page.
        boolean isFirst = currentPage == 1;
        // A null response, a failed response, missing data and a missing list are all treated as
        // errors.
        boolean hasError = httpModel == null || !httpModel.success() || httpModel.getData() == null || httpModel.getData().getList() == null;
        // Called for every response so that the refresh spinner always stops.
        refreshLayout.finishRefresh();
        if (hasError) {
            if (isFirst) {
                // A failed refresh keeps the rows already shown and only shows the error view when
                // the list is empty.
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                // Undoes the increment from loadMore, so the next load-more asks for the same page
                // again.
                --currentPage;
                refreshLayout.finishLoadMore(false);
            }
        } else {
            if (httpModel.getData().getList().isEmpty()) {
                if (isFirst) {
                    // An empty first page shows the empty view and leaves items unchanged.
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // data
                final HttpListModel<InteractEntryModel> listModel = httpModel.getData();
                final Pager pager = listModel.getPager();
                // The server's pager overrides the local counters, and the code assumes the pager
                // is non-null.
                currentPage = pager.getCurrentPage();
                totalPage = pager.getTotalPage();
                if (isFirst) {
                    items.clear();
                    items.addAll(listModel.getList());
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                } else {
                    List<InteractEntryModel> addItems = listModel.getList();
                    // The position is read before appending; for example, with 20 rows and 10 new
                    // items the insert covers positions 20 to 29.
                    int startPos = adapter.getItemCount();
                    items.addAll(addItems);
                    adapter.notifyItemRangeInserted(startPos, addItems.size());
                }
                // Example: page 1 of 3 keeps load-more enabled, while page 3 of 3 switches the
                // footer to no more data.
                if (totalPage > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }
}
