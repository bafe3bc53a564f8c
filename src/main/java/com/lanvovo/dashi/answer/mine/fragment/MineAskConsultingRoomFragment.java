/*
 * Shows the user's consulting rooms as a paged pull-to-refresh list whose data arrives through
 * AskTeacherClient callbacks. Every load goes through loadPage, which records the requested page;
 * onConsultingRoomListResult then uses it to decide between replacing and appending rows, and
 * updates currentPage and totalCount to drive the load-more footer. A row click stores its
 * position and room in fields that the delete flow and the evaluation broadcast both read later.
 * onViewReady must create the client before any load, and the two broadcast receivers live from
 * onCreate to onDestroy.
 */
package com.lanvovo.dashi.answer.mine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.enums.QuestionStatusEnum;
import com.lanvovo.dashi.answer.mine.item.MineAskConsultingRoomViewBinder;
import com.lanvovo.dashi.answer.mine.model.ConsultingRoomListModel;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.ConfirmDialog;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Implements both client callback interfaces, so list and delete replies from the same client come
 * back to this fragment.
 */
public class MineAskConsultingRoomFragment extends BaseLingJiFragment implements AskTeacherClient.AskMineConsultingRoomListUI, AskTeacherClient.DeleteConsultantRoom {

    /**
     * Passed as the first argument of every client request made here.
     */
    private static final String className = "com.lanvovo.dashi.answer.mine.fragment.MineAskConsultingRoomFragment";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StatusView statusView;
    /**
     * currentPage is the last page the list holds, requestedPage is the page of the latest
     * request, and totalCount holds the last page number rather than an item count.
     */
    private int currentPage = 1;
    private int requestedPage = 1;
    private int totalCount = 1;
    private Items items = new Items();
    private RAdapter adapter;
    private AskTeacherClient teacherClient;
    private MineAskConsultingRoomViewBinder viewBinder;
    /**
     * The last clicked row: its adapter position and model, read by the delete flow and by
     * roomReceiver and cleared after a delete result.
     */
    private int position;
    private ConsultingRoomListModel.ConsultingRoomModel room;
    /**
     * 上次刷新时间
     */
    private long lastRefreshTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime and paired with the unregister calls in
        // onDestroy.
        AppBroadcastManager.registerActions(roomReceiver, "action_user_evaluation_success");
        AppBroadcastManager.registerActions(orderPaidReceiver, "action_order_paid");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBroadcastManager.unregister(roomReceiver);
        AppBroadcastManager.unregister(orderPaidReceiver);
    }

    /**
     * A consult order was paid elsewhere: the list loads again to show it.
     */
    private BroadcastReceiver orderPaidReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver can fire before onViewReady creates the client, hence the null check;
            // an intent without the order type extra yields -1 here.
            if (teacherClient != null && intent != null
                    && intent.getIntExtra("extra_order_type", -1) == OrderTypeEnum.CONSULT.getCode()) {
                loadFirstPage();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    /**
     * Only the remembered clicked room can be updated, because the id is matched against the room
     * field rather than searched in the list; that row is marked expired and only it is redrawn.
     */
    private BroadcastReceiver roomReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String roomId = intent.getStringExtra("extra_room_id");
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            if (room != null && roomId.equals(room.getRoomId())) {
                room.setStatus(QuestionStatusEnum.EXPIRED.getCode());
                adapter.notifyItemChanged(position);
            }
        }
    };

    private void initViews(View view) {
        statusView = view.findViewById(R.id.base_state_container);
        // The list's divider colour is used as the background of the status view.
        statusView.setBackgroundColor(getResources().getColor(R.color.base_list_divider));
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onBindView(View view) {
        this.initViews(view);
        statusView.setOnRetryClickListener(this::onRetry);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same items object, so later changes to items must be followed by a
        // notify call to show.
        adapter = new RAdapter(items);
        viewBinder = new MineAskConsultingRoomViewBinder(getActivity(), roomEventListener);
        // Only ConsultingRoomModel entries have a binder, so items must contain nothing else.
        adapter.register(ConsultingRoomListModel.ConsultingRoomModel.class, viewBinder);
        recyclerView.setAdapter(adapter);
    }

    private MineAskConsultingRoomViewBinder.IRoomEventListener roomEventListener = new MineAskConsultingRoomViewBinder.IRoomEventListener() {
        @Override
        public void onItemButtonClick(View view, int position, ConsultingRoomListModel.ConsultingRoomModel room) {
            // The button click stores the row and opens the options menu; a plain item click only
            // stores the row.
            MineAskConsultingRoomFragment.this.position = position;
            MineAskConsultingRoomFragment.this.room = room;
            showOptionsDialog();
        }

        @Override
        public void onItemClick(int position, ConsultingRoomListModel.ConsultingRoomModel room) {
            MineAskConsultingRoomFragment.this.position = position;
            MineAskConsultingRoomFragment.this.room = room;
        }
    };

    private void onRetry(View view) {
        statusView.showLoading();
        loadFirstPage();
    }

    private void onRefresh(RefreshLayout layout) {
        // Pulls within 5000 ms of the last successful reload send no request and just close the
        // spinner after 1200 ms; for example, a reload at t=10000 and a pull at t=13000 gives
        // 3000, so nothing loads. lastRefreshTime starts at 0, so the first pull always loads.
        if (System.currentTimeMillis() - lastRefreshTime > 5000) {
            loadFirstPage();
        } else {
            refreshLayout.finishRefresh(1200);
        }
    }

    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();
    }

    private void showDeleteConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(getString(R.string.answer_mine_order_delete_tip));
        dialog.setOnClickConfirmListener(this::deleteRoom);
        dialog.show(getChildFragmentManager(), "warn");
    }

    private void deleteRoom() {
        // Depends on room having been stored by a row click before the dialog was shown.
        teacherClient.deleteConsultantRoom(className, room.getRoomId());
    }

    private void showOptionsDialog() {
        String delete = getContext().getResources().getString(R.string.answer_mine_order_delete);
        // The menu has one entry, so the chosen index is never needed in onOptionSelected.
        new AlertDialog.Builder(getContext()).setItems(new String[]{delete}, this::onOptionSelected).create().show();
    }

    private void onOptionSelected(DialogInterface dialog, int which) {
        showDeleteConfirmDialog();
    }

    @Override
    public void onViewReady() {
        // The client and both callbacks must be set up before loadFirstPage, since loadPage
        // dereferences teacherClient.
        teacherClient = new AskTeacherClient(this);
        teacherClient.registerConsultingRoomListUI(this);
        teacherClient.registerDeleteConsultantRoom(this);
        statusView.showLoading();
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Requesting page 1 makes the reply be handled as a reload.
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadNextPage() {
        // currentPage only advances when a reply arrives, so two load-mores before a reply ask for
        // the same page.
        loadPage(currentPage + 1);
    }

    private void loadPage(int page) {
        requestedPage = page;
        teacherClient.getConsultingRoomList(className, page);
    }

    @Override
    public void onConsultingRoomListResult(HttpModel<ConsultingRoomListModel> result) {
        // Reload versus append is decided from the page that was last requested.
        boolean isReloading = (requestedPage == 1);
        // Covers a null result, an unsuccessful result and a result with no data.
        boolean notSuccess = !(result != null && result.success() && result.getData() != null);
        // The refresh spinner is closed on every reply, whatever kind of load it answers.
        refreshLayout.finishRefresh();
        if (notSuccess) {
            if (isReloading) {
                //加载错误，如果没有内容显示错误布局
                if (items.size() <= 0) {
                    statusView.showError();
                }
            } else {
                //加载错误，直接终止
                refreshLayout.finishLoadMore(false);
            }
        } else {
            ConsultingRoomListModel data = result.getData();
            if (data.getList().isEmpty()) {
                if (isReloading) {
                    statusView.showEmpty();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                List<ConsultingRoomListModel.ConsultingRoomModel> list = result.getData().getList();
                Pager pager = result.getData().getPager();
                // Without a pager totalCount equals currentPage, which makes the check at the end
                // close load-more; with one, both come from the server, e.g. current page 3 of
                // last page 3 ends load-more here.
                if (pager == null) {
                    totalCount = currentPage;
                } else {
                    currentPage = pager.getCurrentPage();
                    totalCount = pager.getLastPage();
                    int lastPage = pager.getLastPage();
                    if (currentPage >= lastPage) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (isReloading) {
                    // A user type of 2 hides the row operation buttons; this is only evaluated on
                    // reloads.
                    viewBinder.setHideOperation((result.getData().getUserType() == 2));
                    items.clear();
                    if (list == null || list.isEmpty()) {
                        statusView.showEmpty();
                    } else {
                        items.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                    // Stamped only after a successful non-empty reload, which is what the refresh
                    // throttle measures against.
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    // Without a pager, an appended page moves currentPage on by one.
                    if (pager == null) {
                        currentPage++;
                    }
                    if (list == null || list.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Taken before addAll so that only the new rows are announced as inserted.
                        int oldSize = adapter.getItemCount();
                        items.addAll(list);
                        adapter.notifyItemRangeInserted(oldSize, list.size());
                    }
                }
                statusView.showContent();
                // More pages remain while the last page exceeds the current one; e.g. page 2 of 5
                // keeps load-more open.
                if (totalCount > currentPage) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onConsultingRoomListError(Throwable e) {
        // The error view replaces the list only when there is nothing to show.
        if (items.size() == 0) {
            statusView.showError();
        }
        // Both indicators are closed because the failed request may have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        ToastUtil.showToast(getContext(), R.string.base_request_error_tip_msg);
    }

    @Override
    public void onDeleteRoomResult(HttpModel<List> result) {
        // No stored room means no delete was started from a row click here.
        if (room == null) {
            return;
        }
        if (result == null) {
            ToastUtil.showToast(getContext(), R.string.answer_ask_delete_consulting_room_fail);
            return;
        }
        // The row is removed by its stored position, then the stored row is cleared so a later
        // result is ignored.
        items.remove(position);
        adapter.notifyItemRemoved(position);
        position = 0;
        room = null;
    }
}
