/*
 * Shows the follow tab as one adapter list: a search bar and a follow section on top of a
 * recommendation feed. loadData zips the follow list, a page of recommendations and the logged-in
 * user. It stores the follow result and the user in fields, then hands the recommendation result
 * to refreshPage on page 1 or to appendPage otherwise. refreshPage calls back into addHeaderItems,
 * which reads those fields, so they must be set before it runs. Reloads happen when the fragment
 * becomes visible and a refresh is due, and whenever a follow-state broadcast arrives.
 */
package com.lanvovo.dashi.home_app.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home_app.HomeRecomTypeEnum;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.home_app.recomm.item.ActivityViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.FMViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.FollowTeaViewBinderP;
import com.lanvovo.dashi.home_app.recomm.item.ItemErrorViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.LiveTypeViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.SearchBarViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.TopicViewBinder;
import com.lanvovo.dashi.service.home.FollowItemModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.SearchBarModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.StringUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Linker;

/**
 * 首页
 */
public class HomeFollowFragment extends BaseHomeTabSubFragment<HomeRecommModel> {

    public static String TAG = HomeFollowFragment.class.getName();

    private HttpModel<? extends HttpListModel> followResult;
    private UserViewModel userViewModel;
    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.home_live_list_layout;
    }

    @Override
    public void initData() {
        // The ViewModel is taken from the host activity, so fragments in that activity share one
        // UserViewModel instance.
        userViewModel = ViewModelProviders.of(getHostActivity(), UserViewModelFactory.getInstance())
                .get(UserViewModel.class);
        HomeStatistics.logFollowPageShow();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Before the view exists there is nothing to refresh, so loading is skipped.
        if (rootView == null) {
            return;
        }
        if (shouldRefresh()) {
            loadData();
        }
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(SearchBarModel.class, new SearchBarViewBinder(getActivity()));
        adapter.register(FollowItemModel.class, new FollowTeaViewBinderP(getActivity()));
        // Every HomeRecommModel goes through the linker, whose returned index picks a binder in
        // the listed order: 0 live type, 1 activity, 2 FM, 3 topic, 4 error.
        // HomeRecomTypeEnum.getType must return indexes in that order.
        adapter.registerOneToMany(HomeRecommModel.class)
                .to(
                        new LiveTypeViewBinder(getActivity(), this::logEventWithExtra),
                        new ActivityViewBinder(getActivity()),
                        new FMViewBinder(getActivity(), this::logExposure),
                        new TopicViewBinder(this::logClick),
                        new ItemErrorViewBinder())
                .withLinker(new Linker<HomeRecommModel>() {
                    @Override
                    public int index(int position, @NonNull HomeRecommModel item) {
                        return HomeRecomTypeEnum.getType(item.getShowType());
                    }
                });
        BroadcastRegistry broadcastRegistry = new BroadcastRegistry(getHostActivity());
        // Any broadcast with this action reloads using the current page value, and only when page
        // is 1 does that rebuild the header items.
        broadcastRegistry.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loadData();
            }
        }, "action_modify_follow_user_state");
    }

    @Override
    protected void addHeaderItems() {
        // These are added right after refreshPage clears items, so the search bar and follow
        // section sit at positions 0 and 1.
        items.add(new SearchBarModel());
        items.add(new FollowItemModel(followResult, user));
    }

    /**
     * 同时请求关注列表、推荐列表和用户信息
     */
    @Override
    protected void loadData() {
        // zip emits once all three sources have emitted. The follow list is always requested as
        // page 1, while recommendations use the current page.
        Observable.zip(
                HomeDataApi.getFollowList(getContext(), TAG, 1).doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        // If checkResponse throws or the request fails, onErrorReturnItem
                        // substitutes an empty HttpModel, so one failed request does not stop the
                        // zip.
                        BaseClient.checkResponse(model);
                    }
                }).onErrorReturnItem(new HttpModel()),
                HomeDataApi.getRecommList(getContext(), TAG, page).doOnNext(new Consumer<HttpModel>() {
                    @Override
                    public void accept(HttpModel model) throws Exception {
                        BaseClient.checkResponse(model);
                    }
                }).onErrorReturnItem(new HttpModel()),
                userViewModel.observeUser(TAG, false),
                (followModel, recommModel, loginUser) -> {
                    List list = new ArrayList();
                    list.add(followModel);
                    list.add(recommModel);
                    // user is assigned here as a side effect, before the subscriber calls
                    // refreshPage and addHeaderItems reads it.
                    user = loginUser;
                    return list;
                })
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(this))
                .subscribe(new Consumer<List<HttpModel<? extends HttpListModel<? extends Serializable>>>>() {
                    @Override
                    public void accept(List<HttpModel<? extends HttpListModel<? extends Serializable>>> result) throws Exception {
                        // Element order follows the zipper: index 0 holds the follow result and
                        // index 1 the recommendations.
                        followResult = result.get(0);
                        HttpModel<? extends HttpListModel<? extends Serializable>> otherResult = result.get(1);
                        // The empty view shows only when both responses carry data with empty
                        // lists. Missing data in either response goes on to the page handlers,
                        // which treat null recommendation data as a failure.
                        if (followResult.getData() != null && otherResult.getData() != null
                                && StringUtils.isEmpty(followResult.getData().getList())
                                && StringUtils.isEmpty(otherResult.getData().getList())
                        ) {
                            stateView.showEmpty();
                        } else {
                            HttpModel recommHttpResult = result.get(1);
                            if (page == 1) {
                                refreshPage(recommHttpResult);
                            } else {
                                appendPage(recommHttpResult);
                            }

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // HTTP errors were already turned into empty results above, so errors here
                        // come from elsewhere in the chain, such as the user stream.
                        stateView.showError();
                    }
                });



    }

    /**
     * These three methods forward to HomeStatistics and are handed to the item binders as
     * callbacks.
     */
    private void logClick(String eName, String eType) {
        HomeStatistics.logClick(eName, eType);
    }

    private void logExposure(String eName, String eType) {
        HomeStatistics.logExposure(eName, eType);
    }

    private void logEventWithExtra(String eName, String eType, String extra) {
        HomeStatistics.logEvent(eName, eType, extra);
    }
}
