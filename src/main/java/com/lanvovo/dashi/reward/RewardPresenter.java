/*
 * Runs the flows for giving a paid gift to a teacher: building a gift order, paying for it by
 * coins, by pb, through an external pay screen or as a free report, and then refreshing balances.
 * Each flow reads the teacher uid, source tag and pay source set through the chained setters,
 * sends a request on an IO thread tied to the lifecycle owner, and on success calls recordReward.
 * recordReward keeps combo state shared by all flows and tells the RewardCallback. startPay and
 * onActivityResult share coinModel, so startPay must run first for a pay result to be matched.
 */
package com.lanvovo.dashi.reward;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.PayResultInfo;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.reward.loading.LoadingView;
import com.lanvovo.dashi.reward.loading.LoadingViewImpl;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.config.LoginPrefs;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpResultMapper;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class RewardPresenter {
    private static final String TAG = "com.lanvovo.dashi.reward.Wwwwwwwwwwwwwwwwwwwwwwww";

    private FragmentActivity activity;
    private LifecycleOwner lifecycleOwner;
    private IMUserRewardCoinModel coinModel;
    private String teacherUid;
    private String sourceTag;
    private String payFrom;
    private RewardCallback callback;
    private LoadingView loadingView;


    private String lastRewardId = "";
    private int rewardCount = 0;
    private long lastRewardTime = 0;

    /**
     * The loading view is bound to the same activity and lifecycle owner, so it is shown and
     * hidden only by startPay.
     */
    public RewardPresenter(FragmentActivity activity, LifecycleOwner lifecycleOwner, RewardCallback callback) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
        this.loadingView = new LoadingViewImpl(activity, lifecycleOwner);
    }

    public String getClassName() {
        return RewardPresenter.class.getSimpleName();
    }


    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }


    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * The three setters return this so they can be chained; the reward methods read their values
     * at each call, so they must be set before a gift is given.
     */
    public RewardPresenter setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
        return this;
    }

    public RewardPresenter setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        return this;
    }

    public RewardPresenter setPayFrom(String payFrom) {
        this.payFrom = payFrom;
        return this;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public String getPayFrom() {
        return payFrom;
    }

    public String getSourceTag() {
        return sourceTag;
    }


    /**
     * Opens an external payment for a gift: the model is kept in coinModel so onActivityResult can
     * match the result. The gift id goes in the last argument of requestOrder and the id argument
     * is null, the reverse of rewardCoin.
     */
    public void startPay(IMUserRewardCoinModel model) {
        coinModel = model;

        loadingView.show();

        final String price = model.getPrice();

        requestOrder(getActivity(), TAG, getSourceTag(), getPayFrom(), model.getUid(), price, null, model.getId())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void accept(HttpModel<PayConsultRoomServerModel> model) throws Exception {
                        // The loading view is hidden on both success and error, so it never stays
                        // on screen after the request ends.
                        loadingView.hide();
                        if (BaseClient.isSuccess(model)) {
                            // The order reply is saved on the kept model; onActivityResult reads
                            // its third order id to match the pay result.
                            coinModel.setOrderInfo(model);
                            PayParams payParams = PayParams.genPayParams(model.getData().getThirdOrderId(), 6).setRewardParams(coinModel).setTeacherUid(teacherUid);
                            PayParams.startPay(getActivity(), payParams);
                        } else {
                            BaseClient.showMessage(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingView.hide();
                        BaseClient.showNetworkError();
                    }
                });

    }

    /**
     * Pays for a gift with coins in two chained requests: create the order, then pay it, unless
     * the server marks it free. Nothing happens without a teacher uid, and tracking is sent before
     * the order request, whether or not it succeeds.
     */
    public void rewardCoin(StatisticsourceModel source, final IMUserRewardCoinModel model) {
        final String teacherUid = getTeacherUid();
        final String sourceTag = getSourceTag();
        final String payFrom = getPayFrom();

        if (TextUtils.isEmpty(teacherUid)) {
            return;
        }

        // A one-slot array holds the order id because the inner classes can only capture final
        // locals; flatMap writes it and onNext reads it.
        final String[] orderIds = new String[1];
        model.setUid(teacherUid);
        RewardTracker.trackRewardSend(getActivity(), sourceTag, model.getCoin());
        RewardTracker.trackGiftNameSend(getActivity(), sourceTag, model.getDescription());
        requestOrder(getActivity(), TAG, sourceTag, payFrom, model.getUid(), model.getPrice(), model.getId(), null)
                .flatMap(new Function<HttpModel<PayConsultRoomServerModel>, ObservableSource<HttpModel>>() {
                    @Override
                    public ObservableSource<HttpModel> apply(HttpModel<PayConsultRoomServerModel> model) throws Exception {
                        if (BaseClient.isSuccess(model)) {
                            String thirdOrderId = model.getData().getThirdOrderId();
                            orderIds[0] = thirdOrderId;
                            // A free order skips the coin payment: a fake reply with code 200 is
                            // passed on in place of the payment reply.
                            if (model.getData().isFree()) {
                                HttpModel freeModel = new HttpModel();
                                freeModel.setCode(200);
                                return Observable.just(freeModel);
                            }
                            return PayApi.payWithCoin(getActivity(), TAG, thirdOrderId);
                        }
                        // A failed order becomes a PayException error, so onNext never runs and
                        // the error goes to onError.
                        return Observable.error(new PayException(getActivity().getString(R.string.base_reward_fail)));
                    }
                })
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel result) {
                        super.onNext(result);
                        if (BaseClient.isSuccess(result)) {

                            // On success the coin balance is fetched again before the reward is
                            // recorded with the order id from flatMap.
                            fetchCoinBalance(getClassName(), getLifecycleOwner());
                            ToastUtil.showShort(getActivity(), R.string.base_reward_success);
                            recordReward(orderIds[0], sourceTag, source, model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof PayException) {

                        }
                    }
                });

    }

    /**
     * A logged-out user gives a gift: the gift is kept and the login page opens.
     */
    public void requestLogin(IMUserRewardCoinModel model) {
        // The gift is kept in the same field startPay uses.
        coinModel = model;
        Router.getInstance().goLoginPage();
    }

    /**
     * Gives a pb activity gift (paid with pb, not coins); then the pb count is fetched again for
     * the callback.
     */
    public void rewardPbCoin(StatisticsourceModel source, final IMUserRewardCoinModel model) {
        final String teacherUid = getTeacherUid();
        final String sourceTag = getSourceTag();
        if (TextUtils.isEmpty(teacherUid)) {
            return;
        }
        model.setUid(teacherUid);
        RewardTracker.trackRewardSend(getActivity(), sourceTag, model.getCoin());
        RewardTracker.trackGiftNameSend(getActivity(), sourceTag, model.getDescription());
        // The pb flow makes a single request; no order id exists, so recordReward gets null.
        RewardApi.submitPbReward(getActivity(), TAG, sourceTag, teacherUid, model.getId())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel result) {
                        super.onNext(result);
                        if (BaseClient.isSuccess(result)) {
                            ToastUtil.showShort(getActivity(), R.string.base_reward_success);
                            recordReward(null, sourceTag, source, model);
                            fetchPbCount();
                        }
                    }
                });
    }

    /**
     * Fetches the pb count for the logged-in uid and passes it to the callback only when the reply
     * has data and a callback is set; errors are dropped.
     */
    private void fetchPbCount() {
        RewardApi.fetchPbNum(LoginPrefs.getUid(), getActivity(), TAG)
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> {
                    if (HttpModel.dataSuccess(model) && callback != null) {
                        callback.onPbCountChanged(model.getData().getNumber());
                    }
                }, throwable -> {
                });
    }

    /**
     * Sends a gift report with no payment step. Unlike the other flows, tracking runs only when
     * the source tag is not empty, and the coin value goes in the price argument and the
     * description in the gift argument.
     */
    public void reportReward(StatisticsourceModel source, final IMUserRewardCoinModel model) {
        final String teacherUid = getTeacherUid();
        final String sourceTag = getSourceTag();
        final String payFrom = getPayFrom();

        if (TextUtils.isEmpty(teacherUid)) {
            return;
        }

        model.setUid(teacherUid);
        if (!TextUtils.isEmpty(sourceTag)) {
            RewardTracker.trackRewardSend(getActivity(), sourceTag, model.getCoin());
            RewardTracker.trackGiftNameSend(getActivity(), sourceTag, model.getDescription());
        }
        requestFreeOrder(getActivity(), TAG, sourceTag, payFrom, model.getUid(), model.getCoin(), model.getDescription())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new HttpObserver<HttpModel>(getActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel result) {
                        super.onNext(result);
                        if (BaseClient.isSuccess(result)) {
                            ToastUtil.showShort(getActivity(), R.string.base_reward_success);
                            recordReward(null, sourceTag, source, model);
                        }
                    }
                });

    }


    /**
     * Matches a pay result to the order from startPay. Results with no info, no kept model, no
     * order reply or a different order id are ignored; result 1 counts as success, any other value
     * shows the pay-fail toast.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PayParams.handleResult(requestCode, resultCode, data, (PayResultInfo info) -> {
            if (info == null) {
                return;
            }
            if (coinModel != null && coinModel.getOrderInfo() != null) {
                String orderId = coinModel.getOrderInfo().getData().getThirdOrderId();
                if (info.getOrderId().equals(orderId)) {
                    if (info.getResult() == 1) {
                        ToastUtil.show(getActivity(), R.string.base_reward_success);
                        fetchCoinBalance(getClassName(), getLifecycleOwner());
                        // The order id passed here comes from the model itself, not from the third
                        // order id used for matching.
                        recordReward(coinModel.getOrderId(), getSourceTag(), null, coinModel);

                    } else {
                        ToastUtil.show(getActivity(), R.string.base_pay_fail);
                    }
                }
            }

        });
    }


    /**
     * Counts repeated sends of the same gift and tells the callback. Tracking is skipped when the
     * source tag is empty, and the source event needs a source.
     */
    private void recordReward(String orderId, String sourceTag, StatisticsourceModel source, IMUserRewardCoinModel model) {
        if (!TextUtils.isEmpty(sourceTag)) {
            RewardTracker.trackRewardSuccess(getActivity(), sourceTag);
            if (source != null) {
                RewardTracker.trackRewardEvent(getActivity(), sourceTag, source.getSource(), source.getSourcecn());
            }
        }
        long current = System.currentTimeMillis();
        // Seconds since the last recorded gift, cut down by integer division: 3,900 ms gives 3.
        int interval = (int) ((current - lastRewardTime) / 1000);
        // 同一礼物在持续时间内连续打赏时累计次数
        if (model.getId().equals(lastRewardId) && interval < model.getDuration()) {
            rewardCount += 1;
        } else {
            rewardCount = 1;
        }
        // The id and time are stored after the check, so each gift is compared only with the one
        // just before it, across all reward flows.
        lastRewardId = model.getId();
        lastRewardTime = current;
        model.setCount(rewardCount);
        // A free gift posts a bus event so listeners can drop it.
        if (model.getIsFree()){
            RxBus.getDefault().post("action_remove_free_gift", "");
        }

        if (callback != null) {
            callback.onRewardRecorded(orderId, model);
        }
    }

    /**
     * 请求订单
     */
    private Observable<HttpModel<PayConsultRoomServerModel>> requestOrder(Context context, String tag, String sourceTag, String
            payFrom, String teacherUid, String price, String id, String gift) {
        // The id and gift arguments are passed straight through; callers fill one and leave the
        // other null.
        return RewardApi.requestPayConsultRoom(context, tag, sourceTag, payFrom, teacherUid, price, id, gift);
    }

    public Observable<HttpModel> requestFreeOrder(Context context, String tag, String sourceTag, String payFrom, String teacherUid, String
            price, String gift) {
        return RewardApi.submitReward(context, tag, sourceTag, payFrom, teacherUid, price, gift);
    }


    /**
     * Fetches the coin balance for the logged-in uid. A reply with no data shows the network error
     * toast and changes nothing; otherwise the count is saved to LoginPrefs and then sent to the
     * callback. Request errors are dropped.
     */
    private void fetchCoinBalance(String tag, LifecycleOwner lifecycleOwner) {
        PayApi.requestUserCoin(getActivity(), tag, LoginPrefs.getUid()).map(new HttpResultMapper<UserCoinModel>())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(lifecycleOwner))
                .subscribe(model -> {
                    UserCoinModel userCoinModel = model.getData();
                    if (userCoinModel == null) {
                        ToastUtil.show(getActivity(),
                                R.string.oms_mmc_network_error);
                        return;
                    }
                    String coinNum = userCoinModel.getCoinNum();
                    LoginPrefs.setIngot(coinNum);
                    if (callback != null) {
                        callback.onCoinChanged(coinNum);
                    }
                }, throwable -> {
                });
    }

    /**
     * Receives the results of the reward flows on the main thread. The default pb method lets
     * implementations that never give pb gifts leave it out.
     */
    public interface RewardCallback {
        void onRewardCountChanged(int count);

        void onRewardRecorded(String orderId, IMUserRewardCoinModel model);

        void onCoinChanged(String coin);

        /**
         * The pb count after a pb gift was given.
         */
        default void onPbCountChanged(int pbCount) {
        }
    }

}
