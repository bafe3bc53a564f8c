/*
 * Shows a pull-to-refresh list of users ranked by reward, fetched through AskTeacherClient with
 * this fragment registered as its callback. loadData creates the client and sends the first
 * request, and onBindView finds the views and sets up the list. Retry taps and pull gestures send
 * the same request again. Replies arrive in onRewardRankingLoaded or onLoadFailed, which replace
 * the rows or switch the status view. Both callbacks read items and the views set in onBindView,
 * so they rely on it having run first.
 */
package com.lanvovo.dashi.answer.reward.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.AskTeacherClient;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.reward.item.UserRewardRankingViewBinder;
import com.lanvovo.dashi.answer.reward.model.RewardRankingModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import me.drakeet.multitype.Items;

@Route(path = "/answer/reward/ranking_list")
public class UserRewardRankingListFragment extends BaseLingJiFragment implements AskTeacherClient.RewardRankingListener {
    private static final String TAG = UserRewardRankingListFragment.class.getName();

    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private AskTeacherClient askTeacherClient;

    /**
     * The reply reaches this fragment's callbacks because loadData registered it. This relies on
     * loadData having created askTeacherClient first.
     */
    private void loadRewardRanking(){
        askTeacherClient.getRewardRanking(TAG);
    }

    private void initViews() {
        statusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status view is switched back to loading before asking again, so the error
                // state does not stay on screen during the retry.
                statusView.showLoading();
                loadRewardRanking();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each callback ends the pull animation through finishRefresh, so the spinner
                // stops on success and on failure.
                loadRewardRanking();
            }
        });
        refreshLayout.setEnableRefresh(true);
        // The list is only ever fully reloaded. There is no paging.
        refreshLayout.setEnableLoadMore(false);
        items = new Items();
        adapter = new RAdapter(items);
        // Only User is registered, which matches the List<User> that onRewardRankingLoaded adds.
        adapter.register(User.class, new UserRewardRankingViewBinder(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        // Loading stays visible until the first callback picks content, empty or error.
        statusView.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onBindView(View view) {
        bindViews(view);
        initViews();
    }

    private void bindViews(View view){
        statusView = view.findViewById(R.id.base_state_container);
        refreshLayout = view.findViewById(R.id.base_refresh_layout);
        recyclerView = view.findViewById(R.id.base_refresh_list);
    }

    @Override
    public void onRewardRankingLoaded(HttpModel<RewardRankingModel> data) {
        // A missing response, payload or list is handled like a failed load.
        boolean isEmpty = data == null
                || data.getData() == null
                || data.getData().getList() == null;
        if(isEmpty){
           // Rows already on screen are kept after a failed refresh. The error view appears only
           // when nothing has been shown yet.
           if(items.size() == 0){
               statusView.showError();
           }
           // Passing false marks the refresh as unsuccessful.
           refreshLayout.finishRefresh(false);
        }else{
            // A non-empty result replaces all rows. For example, three users returned after five
            // were shown leaves exactly those three.
            if(!data.getData().getList().isEmpty()){
                List<User> list = data.getData().getList();
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
                statusView.showContent();
            }else{
                // An empty result keeps any earlier rows and shows the empty view only when the
                // list has none.
                if(items.size() == 0) {
                    statusView.showEmpty();
                }
            }
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadData() {
        // The client and its callback are set before the first request, so that reply comes back
        // to this fragment.
        askTeacherClient = new AskTeacherClient(this);
        askTeacherClient.setCallback(this);
        loadRewardRanking();
    }

    @Override
    public void onLoadFailed(Throwable e) {
        if(items.size() == 0) {
            statusView.showError();
        }
        refreshLayout.finishRefresh(false);
        String tip = "加载出错:" + e.getMessage();
    }
}
