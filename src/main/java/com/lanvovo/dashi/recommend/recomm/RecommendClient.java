package com.lanvovo.dashi.recommend.recomm;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.recommend.core.RequestManager;
import com.lanvovo.dashi.recommend.recomm.model.BannerModel;
import com.lanvovo.dashi.service.mine.MineService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests of the recommend list: the banner and tool header, the pages of topic answers, and
 * following an answer's author. Results go to the IRecommendUI; a failed request reports a null
 * result.
 */
public class RecommendClient extends BaseClient {

    public interface IRecommendUI extends BaseClient.IClient {
        void onBannerLoaded(HttpModel<BannerModel> result);

        void onTopicLoaded(HttpModel<HttpListModel<TopicAllItemModel>> result);
    }

    public interface OnFollowListener {
        void onFollowSuccess(String userId);
    }

    private final FragmentActivity activity;
    private IRecommendUI recommendUI;
    private OnFollowListener followListener;

    public RecommendClient(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setRecommendUI(IRecommendUI recommendUI) {
        this.recommendUI = recommendUI;
        setClient(recommendUI);
    }

    public void setOnFollowListener(OnFollowListener followListener) {
        this.followListener = followListener;
    }

    public void requestBanner() {
        addDisposable(RequestManager.getBanners(activity, getTag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (recommendUI != null) {
                        recommendUI.onBannerLoaded(result);
                    }
                }, e -> {
                    if (recommendUI != null) {
                        recommendUI.onBannerLoaded(null);
                    }
                }));
    }

    public void requestTopicList(int page) {
        addDisposable(RequestManager.getTopicList(activity, getTag(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (recommendUI != null) {
                        recommendUI.onTopicLoaded(result);
                    }
                }, e -> {
                    if (recommendUI != null) {
                        recommendUI.onTopicLoaded(null);
                    }
                }));
    }

    /**
     * Follows the user; the listener hears of it once the server accepted.
     */
    public void followUser(MineService mineService, String tag, String userId) {
        addDisposable(mineService.requestFollowInObservable(activity, tag, Collections.singletonList(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (checkResult(result) && followListener != null) {
                        followListener.onFollowSuccess(userId);
                    }
                }, e -> showNetworkError()));
    }
}
