/*
 * Runs a gift panel inside a drawer, where the user picks a coin item from a paged grid and sends
 * it or is sent to login or recharge. The constructor calls init, which creates the presenter,
 * subscribes to a bus event that drops free items and looks up the pay service. bindViews must run
 * next, because it finds every view, wires the grid and ends in bindListeners, which starts
 * loadCoinData. Loading takes one of two paths set by isLiveStream and ends in updateCoinList.
 * selectedCoin is shared by the grid click handler, updateCoinList and the send button, and
 * handleReward chooses the send route from the item's flags and the user's balance.
 */
package com.lanvovo.dashi.reward;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.reward.drawer.IngotDrawer;
import com.lanvovo.dashi.reward.item.RoomRewardTeacherViewBinder;
import com.lanvovo.dashi.reward.model.PbNumModel;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.base.GlobalCache;
import com.talvavan.lingjidashi.base.lib.listener.SingleClickListener;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.http.rx.BaseObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.RetryWithDelay;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.RewardTextBuilder;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.DotLinearLayout;
import com.talvavan.lingjidashi.base.lib.view.rvindicator.ToolBoxRecyclerView;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.listener.DelayClickListener;

/**
 * Description：礼物板
 */
public class RewardPanel implements IRewardPanel, RewardPresenter.RewardCallback {
    /**
     * Passed as the tag argument of each RewardApi request made in loadCoinData.
     */
    private static final String TAG = "com.lanvovo.dashi.reward.Wwwwwwwwwwwwwwwwwwwwwwwwwwww";
    /**
     * Created in init; most callers still null-check it before use.
     */
    private   RewardPresenter     presenter;
    private   LifecycleOwner      lifecycleOwner;
    /**
     * The highlighted grid item, set by a grid click or by updateCoinList and read when sending or
     * requesting login.
     */
    protected IMUserRewardCoinModel      selectedCoin;
    /**
     * The last loaded list, which removeFreeCoins edits in place; in the non-live path it is
     * assigned even when null or empty.
     */
    private   List<IMUserRewardCoinModel> coinList;

    /**
     * Taken from sendTeacherId in onRewardSourceSelected and stamped onto the selected item just
     * before sending.
     */
    private String     applyId;
    private TextView drawerTitleTip;
    private IngotDrawer ingotDrawer;
    private TextView    drawerTitle;

    private FragmentActivity      activity;
    private ToolBoxRecyclerView   toolBoxList;
    private RAdapter              adapter;
    private Items                 items;
    private TextView              errorText;
    private DotLinearLayout       dotIndicator;
    /**
     * Four columns by two rows gives eight items per page, the same eight that updateCoinList uses
     * to count pages.
     */
    private static final int COLUMN_COUNT = 4;
    private static final int ROW_COUNT    = 2;
    /**
     * Stays null until onRewardSourceSelected stores it; it is then passed with every reward
     * request.
     */
    private StatisticsourceModel statisticsModel;
    private TextView rewardText;
    private TextView ingotRechargeText;
    private TextView pbCountText;
    /**
     * Chooses the loading path: count fetch plus two merged lists, or a single list with retries.
     */
    private boolean  isLiveStream;

    /**
     * isLiveStream is stored before init; init hands the last argument to the presenter as its
     * teacher uid.
     */
    public RewardPanel(boolean isLiveStream, FragmentActivity activity, LifecycleOwner lifecycleOwner, String payFrom, String payType, String payStatus) {
        this.isLiveStream = isLiveStream;
        init(activity, lifecycleOwner, payFrom, payType, payStatus);
    }

    /**
     * Found by router path in init; onRewardResult skips the recharge call while it is null.
     */
    private PayService payService;

    /**
     * Runs on the bus event subscribed in init and walks the list backwards, so removing by index
     * never skips the element that moves into the freed slot.
     */
    private void removeFreeCoins() {
        if (!ListUtils.isEmpty(coinList)) {
            for (int i = coinList.size() - 1; i >= 0; i--) {
                if (coinList.get(i).getIsFree()) {
                    coinList.remove(i);
                }
            }
            // Refreshes the grid and picks a new selection, because the removed free item may have
            // been the selected one.
            updateCoinList(coinList);
        }
    }

    /**
     * Expects selectedCoin to be non-null, which the send button checks first. The checks run in
     * order: activity item, then free item, then balance. For example, a balance of "50" and a
     * price of "30" pass the balance test and send, while "20" against "30" shows the low-balance
     * popup and goes on to checkLogin. A balance of exactly zero fails every time.
     */
    private void handleReward() {
        if (selectedCoin.isPbActivity()) {
            reportPayReward(statisticsModel, selectedCoin);
        } else if (selectedCoin.getIsFree()) {
            RewardTracker.trackFreeItemClick(getActivity());
            reportReward(statisticsModel, selectedCoin);
        } else if ((Double.parseDouble(UserCenter.getUserIngot()) != 0) && !(Double.parseDouble(UserCenter.getUserIngot()) < Double.parseDouble(selectedCoin.getCoin()))) {
            reportReward(statisticsModel, selectedCoin);
        } else {
            RewardTracker.trackInsufficientBalancePopup(getActivity());
            checkLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the presenter unchanged.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when an open drawer is closed here, so a back press that shuts the
        // drawer does not also leave the screen.
        if (ingotDrawer != null && ingotDrawer.isOpened()) {
            ingotDrawer.hide();
            return true;
        }
        return false;
    }

    private void onPayClick() {
        handleReward();
    }

    private LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Called from bindListeners and again each time the error text is tapped.
     */
    private void loadCoinData() {
        if (isLiveStream) {
            // The count request runs apart from the list requests; a failed response or an error
            // hides the counter.
            RewardApi.fetchPbNum(UserCenter.getUid(),
                    getActivity(), TAG).compose(RxUtil.applySchedulers())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<PbNumModel>>() {
                        @Override
                        public void accept(HttpModel<PbNumModel> model) throws Exception {
                            if (HttpModel.dataSuccess(model)) {
                                onPbCountChanged(model.getData().getNumber());
                            } else {
                                pbCountText.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            pbCountText.setVisibility(View.GONE);
                        }
                    });
        }

        if (isLiveStream) {
            // Each list request falls back to an empty HttpModel on error, so one failed request
            // still lets concat go on to the other source.
            Function onResumeNext = (Function<Throwable, ObservableSource>) throwable -> Observable.just(new HttpModel());
            ((ObservableSubscribeProxy) Observable.concat(RewardApi.requestPbCoinList(getActivity(), TAG).onErrorResumeNext(onResumeNext), RewardApi.fetchRewardCoinList(getActivity(), TAG).onErrorResumeNext(onResumeNext))
                    .toList()
                    .map(new Function<List<HttpModel<HttpListModel<IMUserRewardCoinModel>>>, List<IMUserRewardCoinModel>>() {
                        @Override
                        public List<IMUserRewardCoinModel> apply(List<HttpModel<HttpListModel<IMUserRewardCoinModel>>> httpModelList) throws Exception {
                            List<IMUserRewardCoinModel> coinList = new ArrayList<>();
                            for (int i = 0; i < httpModelList.size(); i++) {
                                HttpModel<HttpListModel<IMUserRewardCoinModel>> httpListModelHttpModel = httpModelList.get(i);
                                if (httpListModelHttpModel != null && httpListModelHttpModel.success()) {
                                    HttpListModel<IMUserRewardCoinModel> listModel = httpListModelHttpModel.getData();
                                    if (listModel != null) {
                                        List<IMUserRewardCoinModel> modelList = listModel.getList();
                                        // toList keeps concat order, so index 0 is the activity
                                        // list. Its entries get the activity flag that
                                        // handleReward and updateCoinList read; for example, 2
                                        // activity items and 10 regular ones give 12 entries with
                                        // the first 2 flagged.
                                        if (i == 0 && !ListUtils.isEmpty(modelList)) {
                                            for (IMUserRewardCoinModel rewardCoinModel : modelList) {
                                                rewardCoinModel.setPbActivity(true);
                                            }
                                        }
                                        if (!ListUtils.isEmpty(modelList)) {
                                            coinList.addAll(modelList);
                                        }
                                    }
                                }
                            }
                            return coinList;
                        }
                    })
                    .toObservable()
                    .compose(RxUtil.applySchedulers())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner())))
                    .subscribe(new BaseObserver<List<IMUserRewardCoinModel>>() {
                        @Override
                        public void onNext(List<IMUserRewardCoinModel> listModel) {
                            // An empty merged list shows the error text, and tapping it runs
                            // loadCoinData again.
                            if (listModel == null || listModel.isEmpty()) {
                                setErrorText(R.string.base_tip_error, View.VISIBLE);
                            } else {
                                // 成功后，隐藏错误提示View
                                coinList = listModel;
                                // The loading text is set only to reset the view's label; the view
                                // is hidden.
                                setErrorText(R.string.base_tip_loading, View.GONE);
                                updateCoinList(listModel);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            setErrorText(R.string.base_tip_error, View.VISIBLE);
                        }
                    });
        } else {
            // RetryWithDelay resubscribes on errors under its own policy; onError runs only once
            // it gives up.
            RewardApi.fetchRewardCoinList(getActivity(), TAG).retryWhen(new RetryWithDelay())
                    .compose(RxUtil.applySchedulers())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new BaseObserver<HttpModel<HttpListModel<IMUserRewardCoinModel>>>() {
                        @Override
                        public void onNext(HttpModel<HttpListModel<IMUserRewardCoinModel>> httpModel) {
                            HttpListModel<IMUserRewardCoinModel> data = httpModel.getData();
                            if (data == null) {
                                setErrorText(R.string.base_tip_error, View.VISIBLE);
                                return;
                            }
                            List<IMUserRewardCoinModel> listModel = data.getList();
                            // The field is set before the empty check, so it can hold null or an
                            // empty list.
                            coinList = listModel;
                            if (listModel == null || listModel.isEmpty()) {
                                setErrorText(R.string.base_tip_error, View.VISIBLE);
                            } else {
                                // 成功后，隐藏错误提示View
                                setErrorText(R.string.base_tip_loading, View.GONE);
                                updateCoinList(listModel);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            setErrorText(R.string.base_tip_error, View.VISIBLE);
                        }

                    });
        }
    }

    private FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Logged-out users go to the presenter's login flow with the chosen item; logged-in users go
     * to recharge with the presenter's source tag.
     */
    protected void checkLogin() {
        if (!UserCenter.isLogin()) {
            if (presenter != null) {
                presenter.requestLogin(selectedCoin);
            }
        } else {
            if (presenter != null) {
                onRewardResult(true, presenter.getSourceTag());
            }
        }
    }

    /**
     * Gives the runtime class name, so a subclass reports its own name.
     */
    public String getClassName() {
        return this.getClass().getName();
    }

    /**
     * Needs rewardText, ingotRechargeText and errorText, so bindViews calls it only after finding
     * them.
     */
    protected void bindListeners() {
        rewardText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (presenter == null) {
                    return;
                }
                // The presenter's teacher uid and the stored applyId are copied onto the item
                // right before sending; with no selection a toast asks the user to pick one.
                if (selectedCoin != null) {
                    selectedCoin.setUid(presenter.getTeacherUid());
                    selectedCoin.setApplyId(applyId);
                    // 支付
                    onPayClick();
                } else {
                    ToastUtil.show(getActivity(), R.string.reward_choose_price2);
                }
            }
        });

        // Shows the cached balance before any coin change arrives.
        setRewardText(UserCenter.getUserIngot());

        ingotRechargeText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The recharge text starts recharge with no token and the false flag, unlike the
                // low-balance route in checkLogin.
                onRewardResult(false, null);
            }
        });

        loadCoinData();
    }

    /**
     * description : 初始化
     */

    private void init(FragmentActivity context, LifecycleOwner lifecycleOwner, String payFrom, String payType, String teacherUid) {
        this.activity = context;
        this.lifecycleOwner = lifecycleOwner;
        // The presenter gets this panel as its callback, so the presenter's results come back
        // through the overridden methods below.
        presenter = new RewardPresenter(context, lifecycleOwner, this);
        presenter.setPayFrom(payFrom).setSourceTag(payType).setTeacherUid(teacherUid);

        // Bound to the lifecycle owner, so the subscription ends with it; errors from the bus are
        // ignored by the empty consumer.
        RxBus.getDefault().toObservable("action_remove_free_gift", String.class).as(RxLifecycleUtil
                .bindLifecycle(getLifecycleOwner())).subscribe(s -> {
            removeFreeCoins();
        }, RxUtil.emptyConsumer());

        payService = (PayService) Router.getService("/pays/main");
    }

    /**
     * Builds the balance in the accent colour, then a space and the label, into the recharge text;
     * it needs bindViews to have run first.
     */
    public void setRewardText(String rewardText) {
        RewardTextBuilder builder = new RewardTextBuilder();
        int color = getActivity().getResources().getColor(R.color.base_color_accent);
        builder.appendSpan(String.valueOf(rewardText), new ForegroundColorSpan(color));
        builder.append(" ");
        builder.append(getStringRes(R.string.reward_value));
        ingotRechargeText.setText(builder);
    }

    public void reportReward(StatisticsourceModel statisticsModel, IMUserRewardCoinModel coinModel) {
        if (presenter != null) presenter.rewardCoin(statisticsModel, coinModel);
    }

    private String getStringRes(int resId) {
        return getActivity().getString(resId);
    }

    @Override
    public void onCoinChanged(String rewardText) {
        if (ingotRechargeText != null) setRewardText(rewardText);
    }

    /**
     * Sets the same presenter fields as init, for use after construction.
     */
    public void setRewardInfo(String payFrom, String payType, String teacherUid) {
        if (presenter != null) {
            presenter.setPayFrom(payFrom).setSourceTag(payType).setTeacherUid(teacherUid);
        }
    }

    /**
     * description : 绑定自控件
     */
    public void bindViews(View rootView) {
        errorText = rootView.findViewById(R.id.error_text);
        // The error text also works as a retry button that reloads the list.
        errorText.setOnClickListener(new DelayClickListener() {
            @Override
            protected void onDelayClick(View v) {
                RewardPanel.this.loadCoinData();
            }
        });

        ingotDrawer = rootView.findViewById(R.id.reward_ingot_drawer);
        ingotDrawer.prepareForActivity(getActivity());
        toolBoxList = ingotDrawer.findViewById(R.id.tool_box_list);
        dotIndicator = ingotDrawer.findViewById(R.id.dot_parent);
        // Two rows by four columns per page; the dot indicator follows the selected page through
        // the listener below.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(ROW_COUNT, COLUMN_COUNT, 1);
        layoutManager.setChangeSelectInScrolling(true);
        layoutManager.setAllowContinuousScroll(false);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                dotIndicator.setSelectedDot(pageIndex);
            }

            @Override
            public void onPageSizeChanged(int pageSize) {

            }
        });
        toolBoxList.setLayoutManager(layoutManager);

        items = new Items();
        adapter = new RAdapter(items);
        // On a grid click, the old item is cleared and the clicked one is marked. Tracking runs
        // only when the presenter's source tag is non-empty; the local applyId holds that tag and
        // does not touch the field. A full refresh then redraws both items.
        adapter.register(IMUserRewardCoinModel.class, new RoomRewardTeacherViewBinder(getActivity(), (model) -> {
            if (selectedCoin != null) {
                selectedCoin.setSelect(false);
            }
            selectedCoin = model;
            model.setSelect(true);
            String applyId = presenter.getSourceTag();
            if (!TextUtils.isEmpty(applyId)) {
                RewardTracker.trackRewardItemClick(getActivity(), applyId, selectedCoin.getCoin());
                RewardTracker.trackGiftNameClick(getActivity(), selectedCoin.getDescription());
            }

            adapter.notifyDataSetChanged();
        }));

        toolBoxList.setAdapter(adapter);

        PagerGridSnapHelper pagerSnapHelper = new PagerGridSnapHelper();
        // Clears any fling listener first, since a SnapHelper will not attach to a RecyclerView
        // that already has one.
        toolBoxList.setOnFlingListener(null);
        pagerSnapHelper.attachToRecyclerView(toolBoxList);

        drawerTitle = ingotDrawer.findViewById(R.id.drawer_title);
        drawerTitleTip = ingotDrawer.findViewById(R.id.drawer_title_tip);
        // Each tap on the title flips the tip between shown and hidden.
        drawerTitle.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                RewardTracker.trackRewardQuestionClick(getActivity());
                if (drawerTitleTip.getVisibility() == View.VISIBLE) {
                    drawerTitleTip.setVisibility(View.GONE);
                } else {
                    drawerTitleTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // These views must be found before bindListeners runs on the next lines.
        rewardText = ingotDrawer.findViewById(R.id.reward);
        ingotRechargeText = ingotDrawer.findViewById(R.id.ingot_recharge);
        pbCountText = ingotDrawer.findViewById(R.id.pb_count);
        bindListeners();
    }

    @Override
    public void onRewardResult(boolean isStartLoveLesson, String pay_param_token) {
        if (payService != null) payService.rechargeCoinLive(isStartLoveLesson, pay_param_token);
    }

    public void reportPayReward(StatisticsourceModel statisticsModel, IMUserRewardCoinModel imUserRewardCoinModel) {
        if (presenter != null) presenter.rewardPbCoin(statisticsModel, imUserRewardCoinModel);
    }

    /**
     * Takes a string resource id and a View visibility constant.
     */
    private void setErrorText(int errorText, int visible) {
        this.errorText.setText(errorText);
        this.errorText.setVisibility(visible);
    }

    /**
     * Picks the selection in this order. Every flag is cleared and a selection missing from the
     * new list is dropped. In the scan, each activity item replaces the selection, but the first
     * free item wins and stops the scan. For example, [activity A, activity B, paid, free] picks
     * free, and [activity A, activity B, paid] picks B. If nothing was chosen, the third item is
     * used when there are at least three, otherwise the first.
     */
    private void updateCoinList(List<IMUserRewardCoinModel> modelList) {
        //调整默认选中的model
        for (IMUserRewardCoinModel model : modelList) {
            model.setSelect(false);
        }
        if (!modelList.contains(selectedCoin)) {
            selectedCoin = null;
        }
        for (IMUserRewardCoinModel model : modelList) {
            if (model.isPbActivity()) {
                selectedCoin = model;
            } else if (model.getIsFree()) {
                selectedCoin = model;
                break;
            }
        }
        if (selectedCoin == null) {
            if (modelList.size() >= 3) {
                selectedCoin = modelList.get(2);
                selectedCoin.setSelect(true);
            } else {
                selectedCoin = modelList.get(0);
                selectedCoin.setSelect(true);
            }
        } else {
            selectedCoin.setSelect(true);
        }
        // The grid is filled from the coinList field, not the parameter; each caller here sets the
        // field to the same list first.
        items.clear();
        items.addAll(coinList);
        // Page count is size/8 rounded up: 10 items gives 1 plus 1 for the remainder, so 2 dots,
        // and 16 items gives exactly 2.
        int pageSize = items.size() / 8;
        pageSize = (items.size() % 8) == 0 ? pageSize : pageSize + 1;
        adapter.setItems(coinList);
        dotIndicator.setDotCount(pageSize);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardSourceSelected(StatisticsourceModel model, String payFrom, String sendTeacherId) {
        statisticsModel = model;
        applyId = sendTeacherId;

        if (ingotDrawer.isOpened()) {
            ingotDrawer.hide();
        }
        if (ingotDrawer.getVisibility() == View.GONE) {
            ingotDrawer.setVisibility(View.VISIBLE);
        }

        setRewardText(UserCenter.getUserIngot());

        ingotDrawer.show();
    }

    /**
     * Called by the count fetch in loadCoinData and through the presenter callback.
     */
    @Override
    public void onPbCountChanged(int pbCount) {
        GlobalCache.setPbCount(pbCount);
        // The cache always gets the new count. A count of zero hides the counter.
        if (pbCount != 0) {
            pbCountText.setVisibility(View.VISIBLE);
            // The count fills the format argument of the string resource.
            pbCountText.setText(getActivity().getString(R.string.reward_pb_count, pbCount));
        } else {
            pbCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRewardCountChanged(int count) {

    }

    @Override
    public void onRewardRecorded(String orderNo, IMUserRewardCoinModel imUserRewardCoinModel) {

    }

}
