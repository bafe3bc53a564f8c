/*
 * Shows the home recommendation feed: a search bar header followed by HomeRecommModel entries,
 * each drawn by one of five binders chosen from its show type. loadData requests the inherited
 * page number and passes page 1 to refreshPage and later pages to appendPage, both inherited from
 * BaseHomeTabSubFragment. Clicks on live categories, FM entries and topics are only forwarded to
 * HomeStatistics. A follow-state broadcast updates any LiveInfoModel in items and redraws those
 * rows.
 */
package com.lanvovo.dashi.home_app.recomm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home_app.HomeRecomTypeEnum;
import com.lanvovo.dashi.home_app.R;
import com.lanvovo.dashi.home_app.recomm.item.ActivityViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.FMViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.ItemErrorViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.LiveTypeViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.SearchBarViewBinder;
import com.lanvovo.dashi.home_app.recomm.item.TopicViewBinder;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.SearchBarModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Linker;

public class HomeRecommFragment extends BaseHomeTabSubFragment<HomeRecommModel> {
    /**
     * Class name, sent with each getRecommList request as the page key.
     */
    public static String pageKey = HomeRecommFragment.class.getName();
    /**
     * Filled by ARouter's generated injector from the route "/homes/main".
     */
    @Autowired(name = "/homes/main")
    HomeService homeService;

    @Override
    public int getLayoutId() {
        return R.layout.home_live_list_layout;
    }

    @Override
    public void initData() {
        super.initData();
        HomeStatistics.onRecommPageCreate();
    }

    @Override
    public void refreshIfNeeded() {
        super.refreshIfNeeded();
        // Waits for rootView to exist, then refreshes only when shouldRefresh() allows.
        if (rootView == null) {
            return;
        }
        if (shouldRefresh()) {
            autoRefresh();
        }
    }

    @Override
    protected void addHeaderItems() {
        // Adds the search bar as the single header row.
        items.add(new SearchBarModel());
    }

    @Override
    protected void registerItemBinders(RAdapter adapter) {
        adapter.register(SearchBarModel.class, new SearchBarViewBinder(getActivity()));

        // One model class, five binders. The linker picks a binder by the index
        // HomeRecomTypeEnum.getType returns for the show type, counted in the order the binders
        // are listed, so reordering the to(...) arguments changes which binder draws each type.
        adapter.register(HomeRecommModel.class)
                .to(new LiveTypeViewBinder(getActivity(), (hasMoreLive, categoryId, homeRecommItemIndex) -> onLiveTypeClick(hasMoreLive, categoryId, homeRecommItemIndex)),
                        new ActivityViewBinder(getActivity()),
                        new FMViewBinder(getActivity(), (vendorServiceId, vendorUserId) -> onFmClick(vendorServiceId, vendorUserId)),
                        new TopicViewBinder((topicId, homeRecommItemIndex) -> onTopicClick(topicId, homeRecommItemIndex)),
                        new ItemErrorViewBinder())

                .withLinker(new Linker<HomeRecommModel>() {

                    @Override
                    public int index(int position, @NonNull HomeRecommModel home) {

                        // The returned index must lie between 0 and 4 to match one of the five
                        // binders registered above.
                        return HomeRecomTypeEnum.getType(home.getShowType());
                    }
                });

        // Applies follow changes made elsewhere to live items in the feed; a missing
        // extra_user_is_follow is read as unfollow.
        new BroadcastRegistry(getLifecycleOwner()).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String userId = bundle.getString("extra_user_id");
                    boolean isFollow = bundle.getBoolean("extra_user_is_follow", false);
                    updateFollowState(userId, isFollow);
                }
            }
        }, "action_modify_follow_user_state");

    }

    /**
     * Records the click only; nothing else happens here.
     */
    private void onLiveTypeClick(String hasMoreLive, String categoryId, String homeRecommItemIndex) {
        HomeStatistics.onLiveTypeClick(hasMoreLive, categoryId, homeRecommItemIndex);
    }

    private void onTopicClick(String topicId, String homeRecommItemIndex) {
        HomeStatistics.onTopicClick(topicId, homeRecommItemIndex);

    }

    private void onFmClick(String fmServiceId, String fmUserId) {
        HomeStatistics.onFmClick(fmServiceId, fmUserId);
    }

    /**
     * Only LiveInfoModel entries are touched, so HomeRecommModel rows never change here. Each
     * match gets its follow flag set and its fan count moved by one (for example 7 becomes 8 on
     * follow), and is redrawn after the scan.
     */
    private void updateFollowState(String userId, boolean followState) {
        List<Integer> modifiedIndexList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            Object object = this.items.get(i);
            if (object instanceof LiveInfoModel) {
                LiveInfoModel infoModel = (LiveInfoModel) object;
                if (infoModel.getUid().equals(userId)) {
                    infoModel.setFollow(followState);
                    int fansCount = infoModel.getFansCount();
                    if (followState) {
                        fansCount++;
                    } else {
                        fansCount--;
                    }
                    infoModel.setFansCount(fansCount);
                    modifiedIndexList.add(i);
                }
            }
        }
        for (int i = 0; i < modifiedIndexList.size(); i++) {
            listAdapter.notifyItemChanged(modifiedIndexList.get(i));
        }
    }

    @Override
    protected void loadData() {
        HomeDataApi.getRecommList(getContext(), pageKey, page)
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindToLifecycle(this))
                .subscribe(new HttpObserver<HttpModel<HttpListModel<HomeRecommModel>>>() {

                    @Override
                    public void onNext(HttpModel<HttpListModel<HomeRecommModel>> object) {
                        // Page 1 goes to refreshPage; every later page goes to appendPage.
                        if (page == 1) {
                            refreshPage(object);
                        } else {
                            appendPage(object);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any load error, on the first page or a later one, switches the state
                        // layout to its error view.
                        stateLayout.showError();
                    }
                });
    }
}
