/*
 * Shows the interactive-message list: up to four summary rows (like, comment, topic reply, topic
 * invitation) followed by paged entry rows. Every request goes through a MessageClient whose three
 * result callbacks are wired in initData, so that must run before any load method here. onBindView
 * builds the views and adapter that the callbacks update. The first page comes from one combined
 * request that returns two responses; later pages come from a sub-list request driven by
 * currentPage and totalPage. Local broadcasts keep unread counts in step: an incoming sub-message
 * read lowers the selected summary row, and each read action here is announced with a broadcast.
 */
package com.lanvovo.dashi.message.interact.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.message.MessageClient;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.enums.MessageCategoryEnum;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.interact.model.InteractMainModel;
import com.lanvovo.dashi.message.interact.viewbinder.InteractMainFollowTopicReplyDynamicViewBinder;
import com.lanvovo.dashi.message.interact.viewbinder.InteractMainViewBinder;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.message.InteractType;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.view.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 互动消息列表。
 */
public class InteractMessageFragment extends BaseLingJiFragment {

    private TopBar topBar;
    private StatusView stateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is then told
     * which part changed.
     */
    private Items listItems = new Items();
    private RAdapter adapter;
    /**
     * Filled through ARouter at route "/logins/main"; package-private so the injector in this
     * package can assign it.
     */
    @Autowired(name = "/logins/main")
    LoginService mLoginService;
    /**
     * Created in initData; null until then, so no load method may run earlier.
     */
    private MessageClient messageClient;

    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * 总页数
     */
    private int totalPage = currentPage;
    /**
     * 当前操作的数据
     */
    private InteractMainModel.InteractData selectedData;
    /**
     * 保存当前操作的对象位置
     */
    private int selectedPosition;

    /**
     * 子消息已读时，减少当前条目的未读数
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing selected yet means there is no summary row to decrement.
            if (selectedData == null) {
                return;
            }
            String type = intent.getStringExtra("message_type");
            String interType = intent.getStringExtra("inter_type");
            if (MessageCategoryEnum.INTERACT.getType().equals(type)) {
                int num = selectedData.getNum();
                // The count never goes below zero: for example 3 becomes 2, the row at
                // selectedPosition is redrawn and the read is relayed as action_message_read; at 0
                // the broadcast is ignored.
                if (num > 0){
                    selectedData.setNum(--num);
                    adapter.notifyItemChanged(selectedPosition);
                    Intent i = new Intent();
                    i.putExtra("message_type",MessageCategoryEnum.INTERACT.getType());
                    AppBroadcastManager.sendBroadcast2("action_message_read",i);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the receiver stays active for the
        // fragment's whole lifetime.
        AppBroadcastManager.registerActions(broadcastReceiver, "action_sub_message_read");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBroadcastManager.unregister(broadcastReceiver);
    }

    @Override
    public void initData() {
        super.initData();
        messageClient = new MessageClient(this);
        // Each cast chooses which MessageClient callback interface the method reference
        // implements.
        messageClient.setInteractMsgMainUI((MessageClient.InteractMsgMainUI) this::onMainListResult);
        messageClient.setInteractSubListUI((MessageClient.InteractSubListUI) this::onSubListResult);
        messageClient.setInteractMessageAllReadUI((MessageClient.InteractMessageAllReadUI) this::onAllReadResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_with_top_bar;
    }

    public static InteractMessageFragment newInstance() {
        return new InteractMessageFragment();
    }

    private void initViews(View rootView) {
        topBar = rootView.findViewById(R.id.top_bar);
        stateView = rootView.findViewById(R.id.base_state_container);
        refreshLayout = rootView.findViewById(R.id.base_refresh_layout);
        recyclerView = rootView.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View rootView) {
        initViews(rootView);

        topBar.setTitle(R.string.message_category_interact);
        topBar.getBackView().setOnClickListener(this::onBackClick);
        topBar.addRightTextItem(R.string.message_all_read, R.id.message_topbar_item_right_all_read).setOnClickListener(this::onAllReadClick);

        stateView.setOnRetryClickListener(this::onRetryClick);

        // Auto load-more calls onLoadMore by itself as the list nears its end, with no pull
        // needed.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RAdapter(listItems);
        BaseLingJiActivity activity = (BaseLingJiActivity) getActivity();
        // Rows are bound by item class: summary rows report their position and data to
        // saveSelectedData, and entry rows route clicks to onEntryClick.
        adapter.register(InteractMainModel.InteractData.class,
                new InteractMainViewBinder(activity, this::saveSelectedData));
        adapter.register(InteractEntryModel.class, new InteractMainFollowTopicReplyDynamicViewBinder(getActivity(), this::onEntryClick));
        recyclerView.setAdapter(adapter);

        // Loading stays visible until onMainListResult switches to content, empty or error.
        stateView.showLoading();
    }

    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void onAllReadClick(View view) {
        showAllReadDialog();
    }

    private void onRetryClick(View view) {
        // Retry is pressed from the error view, so loading is shown again; pull-to-refresh skips
        // this because its header already shows progress.
        stateView.showLoading();
        loadFirstPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * 显示全部已读弹出框。
     */
    private void showAllReadDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.message_interact_msg_all_read_tip));
        // The dialog cannot be dismissed by tapping outside, and the request is sent only from its
        // confirm listener; the event is logged as soon as it is shown.
        confirmDialog.setCancelable(false);
        confirmDialog.show(getChildFragmentManager(), "tip");
        this.onEvent("V100_info_interact_message_read");

        confirmDialog.setOnClickConfirmListener(this::requestAllRead);
    }

    private void requestAllRead() {
        messageClient.requestInteractAllRead("InteractMessageFragment", InteractType.ALL.getType());
    }

    private void saveSelectedData(int position, InteractMainModel.InteractData data) {
        this.selectedPosition = position;
        this.selectedData = data;
    }

    private void onEntryClick(int position, InteractEntryModel data) {
        this.onEvent("V100_info_interact_message_click");
        this.onEvent("V100_info_interact_message_read");

        // The entry is marked read and redrawn locally without waiting for the server reply, and
        // other screens are told through action_message_read.
        messageClient.requestMessageRead("InteractMessageFragment", MessageCategoryEnum.INTERACT.getType(), data.getId());

        data.setRead(true);
        adapter.notifyItemChanged(position);

        Intent intent = new Intent();
        intent.putExtra("message_type", MessageCategoryEnum.INTERACT.getType());
        AppBroadcastManager.sendBroadcast2("action_message_read", intent);
    }

    @Override
    public void loadData() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Only the page number is reset; totalPage is refreshed when the combined result arrives.
        currentPage = 1;
        messageClient.requestInteractMainList("InteractMessageFragment", currentPage);
    }

    private void loadNextPage() {
        // The page is advanced before the check: with currentPage 1 and totalPage 1 (the initial
        // value), it becomes 2 > 1 and paging ends with no request; with 2 of 3 it becomes 3 and
        // page 3 is requested.
        currentPage++;

        if (currentPage > totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            requestUserTopic();
        }
    }

    private void requestUserTopic() {
        // Every page after the first is fetched here with the USER_TOPIC type, and its result goes
        // to onSubListResult.
        messageClient.requestInteractSubList("InteractMessageFragment", InteractType.USER_TOPIC.getType(), currentPage);
    }

    private void onAllReadResult(HttpModel model) {
        if (model.success()) {
            showToast(R.string.message_interact_msg_all_read);
        }
        // The list is reloaded whether or not the request succeeded; the toast and the
        // action_all_message_read broadcast happen only on success.
        loadFirstPage();

        if (!model.success()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("message_type", MessageCategoryEnum.INTERACT.getType());
        intent.putExtra("inter_type", InteractType.ALL.getType());
        AppBroadcastManager.sendBroadcast2("action_all_message_read", intent);
    }

    /**
     * @param list 返回结果为两个{@link HttpModel}，
     *             需要判断两个对象，当两个对象都为成功时，才能刷新列表，
     *             否则显示错误页
     */
    private void onMainListResult(ArrayList<HttpModel<? extends Serializable>> list) {
        // Ends the refresh indicator in every outcome, including errors.
        refreshLayout.finishRefresh();

        // Exactly two responses are needed; any other count, including none, shows the error page.
        if (list == null || list.isEmpty() || list.size() != 2) {
            stateView.showError();
            return;
        }

        // Index 0 must be the summary and index 1 the first entry page; the unchecked casts rely
        // on that order.
        HttpModel<InteractMainModel> mainModel = (HttpModel<InteractMainModel>) list.get(0);
        HttpModel<HttpListModel<InteractEntryModel>> listModel = (HttpModel<HttpListModel<InteractEntryModel>>) list.get(1);
        if (mainModel == null || !mainModel.success() || listModel == null || !listModel.success()) {
            stateView.showError();
            return;
        }

        InteractMainModel data = mainModel.getData();
        HttpListModel<InteractEntryModel> entryData = listModel.getData();

        InteractMainModel.InteractData likeData = data.getLike();
        InteractMainModel.InteractData commentData = data.getComment();
        InteractMainModel.InteractData followData = data.getReplyTopic();
        InteractMainModel.InteractData invitationData = data.getTopicInvitation();

        // A summary row counts as empty when either the row object or its getData() is null.
        boolean isLikeDataEmpty = likeData == null || likeData.getData() == null;
        boolean isCommentDataEmpty = commentData == null || commentData.getData() == null;
        boolean isFollowDataEmpty = followData == null || followData.getData() == null;
        boolean isInvitationDataEmpty = invitationData == null || invitationData.getData() == null;
        boolean isTopicDynamicEmpty = entryData == null || entryData.getList() == null || entryData.getList().isEmpty();
        // The empty page is shown only when all five parts are empty; for example, a non-null like
        // row with no entries still shows content as a single row.
        boolean isInteractDataEmpty = isLikeDataEmpty && isCommentDataEmpty && isFollowDataEmpty && isInvitationDataEmpty && isTopicDynamicEmpty;
        if (isInteractDataEmpty) {
            stateView.showEmpty();
            return;
        }
        stateView.showContent();

        // Cleared before rebuilding, so a refresh replaces the rows rather than appending to them.
        listItems.clear();
        // Order is fixed: like, comment, topic reply, invitation, then the entries.
        if (!isLikeDataEmpty) {
            listItems.add(likeData);
        }
        if (!isCommentDataEmpty) {
            listItems.add(commentData);
        }
        if (!isFollowDataEmpty) {
            listItems.add(followData);
        }
        if (!isInvitationDataEmpty) {
            listItems.add(invitationData);
        }
        if (!isTopicDynamicEmpty) {
            listItems.addAll(entryData.getList());
        }

        adapter.notifyDataSetChanged();

        // Entry paging follows the returned pager: current 1 of 3 leaves load-more open, while 1
        // of 1 or no entries ends it.
        if (isTopicDynamicEmpty) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            currentPage = entryData.getPager().getCurrentPage();
            totalPage = entryData.getPager().getTotalPage();
            if (totalPage > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    private void onSubListResult(HttpModel<HttpListModel<InteractEntryModel>> model) {
        // A failed or malformed reply undoes the increment from loadNextPage, so the same page is
        // requested again on the next load-more.
        if (model == null || model.getData() == null || model.getData().getList() == null) {
            currentPage--;
            refreshLayout.finishLoadMore(false);
        } else if (model.getData().getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            HttpListModel<InteractEntryModel> httpListModel = model.getData();
            Pager pager = httpListModel.getPager();
            currentPage = pager.getCurrentPage();
            totalPage = pager.getTotalPage();
            List<InteractEntryModel> data = httpListModel.getList();

            listItems.addAll(data);

            // The inserted range starts after the old rows: with 7 items after adding 3, the
            // insert is reported at position 4 with a count of 3.
            int itemCount = adapter.getItemCount();
            adapter.notifyItemRangeInserted(itemCount - data.size(), data.size());

            if (totalPage > currentPage) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
