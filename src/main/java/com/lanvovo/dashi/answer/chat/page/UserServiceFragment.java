/*
 * Shows a pull-to-refresh list of service cards fetched over HTTP and passes card taps to a chat
 * panel. onBindView wires up the refresh layout, and initAdapter builds the shared items list and
 * its adapter. loadServerCards then fills that list: first from onLazyInitView, then again on each
 * pull and each openChat call. openChat stores the consult id in pendingText, which is sent with
 * every later card request and handed over with each tapped card. openChat also creates the
 * ChatPanel that receives card taps and activity results.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.answer.AnswerHttp;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.chat.socket.ConsultingRoomSocketHandler;
import com.lanvovo.dashi.consultservice.viewbinder.ServerCardViewBinder;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.functions.Consumer;

import me.drakeet.multitype.Items;

public class UserServiceFragment extends BaseLingJiFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Items items;
    private RAdapter adapter;
    private ChatPanel chatPanel;
    /**
     * This outside listener is told when the chat panel closes; it may stay null.
     */
    private ChatPanel.Listener listener;
    /**
     * pendingText stays empty until openChat sets it to the consult id. It is passed as the third
     * argument of every card request.
     */
    private String pendingText = "";

    /**
     * A successful response replaces the whole card list instead of appending to it, so repeated
     * calls never duplicate cards. A failed or unsuccessful response keeps the current cards. Both
     * outcomes stop the refresh spinner. refreshLayout, items and adapter must already be set when
     * the response arrives.
     */
    public void loadServerCards() {

        AnswerHttp.request(getActivity(), UserServiceFragment.class.getSimpleName(), pendingText, null)
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<HttpListModel<IMServerCardModel>>>() {
            @Override
            public void accept(HttpModel<HttpListModel<IMServerCardModel>> model) throws Exception {

                refreshLayout.finishRefresh();

                if (BaseClient.isSuccess(model)) {

                    HttpListModel<IMServerCardModel> listModel = model.getData();
                    // If the data or its list is null, the cards already shown stay unchanged.
                    if (listModel != null && listModel.getList() != null) {
                        items.clear();
                        items.addAll(listModel.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();

        loadServerCards();
    }

    @Override
    protected boolean useLazyLoad() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_chat_free_user_service;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reach the panel only after openChat has created it; before that they
        // are dropped here.
        if (chatPanel != null) {
            chatPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBindView(View view) {

        refreshLayout = view.findViewById(R.id.tea_refresh_layout);
        recyclerView = view.findViewById(R.id.tea_list);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, and each pull reloads the entire card list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            onRefresh(refreshLayout1);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadServerCards();
    }

    @Override
    public void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        items = new Items();
        adapter = new RAdapter(items);
        // A card tap calls onItemClick with the tapped position and card model.
        adapter.register(IMServerCardModel.class, new ServerCardViewBinder((position, model) -> {
            onItemClick(position, model);
        }, true));
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * Each call builds a new ChatPanel that replaces any earlier one, then reloads the cards for
     * the new consult id.
     */
    public void openChat(ConsultingRoomSocketHandler socketHandler, String consultId) {

        this.pendingText = consultId;
        chatPanel = new ChatPanel(getActivity(), socketHandler);
        chatPanel.setOnChatClosedListener(new ChatPanel.Listener() {
            @Override
            public void onChatClosed() {
                // The panel's close event is passed on only if setListener has been called.
                if (listener != null) {
                    listener.onChatClosed();
                }
            }
        });

        loadServerCards();
    }

    public void setListener(ChatPanel.Listener listener) {
        this.listener = listener;
    }

    /**
     * The login check comes first, so a logged-out user sees the toast even before any chat is
     * open. For a logged-in user, taps are ignored until openChat has created the panel.
     */
    private void onItemClick(int position, IMServerCardModel model) {

        if (!UserCenter.isLogin()) {
            ToastUtil.show(getActivity(), R.string.base_teacher_no_order);
            return;
        }

        if (chatPanel != null) {
            chatPanel.onItemClick(pendingText, model);
        }
    }
}
