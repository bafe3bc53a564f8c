/*
 * Wires a home fragment to startup requests, login-time setup and live push messages, storing
 * results in SpUtil, AppConfig, UserCenter and LtvTracker. The constructor captures the fragment
 * and its activity, registers two broadcast receivers and may load the ingot rate. The host then
 * calls login(), which fetches the user and in turn logs into IM, uploads the device token and
 * loads coins. Once IM login succeeds, messageListener turns incoming messages into dialogs. An
 * SVIP payment message sends SVIP_INFO_REFRESH, which the registered receiver turns back into
 * refreshData(). Requests are bound to either the fragment or the activity lifecycle, and
 * popupView is the one piece of dialog state shared across messages.
 */
package com.lanvovo.dashi.home.recomm;

import io.reactivex.functions.Consumer;

import com.lanvovo.dashi.livestream.im.IMMessageListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.dailyactivity.RecommHelper;
import com.lanvovo.dashi.dailyactivity.model.NewComerActivityModel;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.activity.HomeActivityContract;
import com.lanvovo.dashi.home.activity.HomeActivityHelper;
import com.lanvovo.dashi.home.core.HomeApi;
import com.lanvovo.dashi.home.core.LtvIdModel;
import com.lanvovo.dashi.home.core.SplashAdCache;
import com.lanvovo.dashi.home.core.WelcomeAdModel;
import com.lanvovo.dashi.home.dialog.SVIPRightsDialog;
import com.lanvovo.dashi.home.recomm.dialog.InviteToCallDialog;
import com.lanvovo.dashi.home.util.HomePopupManager;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.livestream.im.ImClient;
import com.lanvovo.dashi.livestream.model.IMExpnoticeModel;
import com.lanvovo.dashi.livestream.model.IMInviteUserVocModel;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMResultModel;
import com.lanvovo.dashi.livestream.model.IMSVipNotificationModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.pay.internal.ObservableRequest;
import com.lanvovo.dashi.pay.internal.ingot.IngotRechargeActivity;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRate;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.service.base.AdSourceEnum;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.service.ucenter.SVIPInfoModel;
import com.lanvovo.dashi.service.util.ServiceHelper;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.base.SpUtil;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.bus.RxBus;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import stats.LtvTracker;

public class HomeHelper {

    private static final String TAG = "HomeHelper";
    private Fragment fragment;
    private FragmentActivity activity;

    private HomeActivityHelper activityHelper;
    private LoginService loginService;
    private UserViewModel userViewModel;
    private RecommHelper helper;
    private BasePopupView popupView;

    /**
     * Must be built while the fragment is attached, since the activity is read once here and every
     * later getActivity() call returns that same value. The shakeDownReceiver and messageListener
     * field initializers run before this body, so both are already set when registration happens.
     */
    public HomeHelper(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        loginService = ServiceHelper.getLoginService();
        userViewModel = ViewModelProviders.of(fragment, UserViewModelFactory.getInstance()).get(UserViewModel.class);
        activityHelper = new HomeActivityHelper();
        helper = new RecommHelper();
        helper.attach(activity);
        registerShakeDownReceiver();
        registerSvipRefreshReceiver();
        // The ingot rate is skipped only when the config is initialized and in simple mode. For
        // example, an uninitialized config loads it whatever the simple-mode flag says.
        if (!AppConfig.getInstance().isInitialized() || !AppConfig.getInstance().isSimpleMode()) {
            loadIngotRate();
        }
    }

    /**
     * Throws so that a failure reaches the caller, and loadSplashAd's catch block then clears the
     * saved ad.
     */
    private void downloadSplashImage(JSONObject adJson, WelcomeAdModel model) throws Exception {
        File cacheRootDir = SplashAdCache.getCacheDir(getActivity());
        File imageFile = new File(cacheRootDir, model.getFileName());
        // An image that is already cached is not downloaded again. On this path the ad JSON is
        // saved right away, since its image is already on disk.
        if (imageFile.isFile() && imageFile.exists()) {
            SpUtil.saveSplashAd(adJson.toString());
            return;
        }
        // The request is tagged with TAG, the same tag the other requests in this class use.
        GetRequest<File> request = OkGo.<File>get(model.getCover()).tag(TAG);
        // The callback writes to cacheRootDir with model.getFileName(), which is the same path as
        // imageFile. The success check therefore looks at the file that was just downloaded.
        request.execute(new FileCallback(cacheRootDir.getAbsolutePath(), model.getFileName()) {
            @Override
            public void onSuccess(Response<File> response) {
                // 图片下载完成后才缓存广告数据
                if (imageFile.isFile() && imageFile.exists()) {
                    SpUtil.saveSplashAd(adJson.toString());
                }
            }
        });
    }

    /**
     * Each SVIP_INFO_REFRESH broadcast triggers refreshData(). The registry is given the fragment
     * as its lifecycle owner.
     */
    private void registerSvipRefreshReceiver() {
        BroadcastRegistry receiver = new BroadcastRegistry(getLifecycleOwner());
        receiver.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshData();
            }
        }, "SVIP_INFO_REFRESH");
    }

    /**
     * A missing "ticket" extra gives 0. The ticket is both formatted into the success text and
     * added as a highlight string; for example, ticket 5 yields the highlight "5". Text comes from
     * the captured activity's resources, but the dialog is shown on whichever activity
     * ActivityProvider reports as current.
     */
    private BroadcastReceiver shakeDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int ticket = intent.getIntExtra("ticket", 0);
                IMLotteryModel model = new IMLotteryModel();
                model.setImageUrl("https://cdn.example/image/yqw/40eda66dc267e2-149x81.png");
                model.setPrizeType("shakedown_success");
                IMLotteryModel.DescBean bean = new IMLotteryModel.DescBean();
                bean.setContent(getActivity().getResources().getString(R.string.home_shakedown_success_txt, ticket));
                List<String> list = new ArrayList<>();
                list.add("" + ticket);
                bean.setHighlight(list);
                model.setDesc(bean);
                HomePopupManager.getInstance()
                        .showLotteryDialog(ActivityProvider.getInstance().getCurrentActivity(), model);
            }
        }
    };

    private void registerShakeDownReceiver() {
        BroadcastRegistry receiver = new BroadcastRegistry(getLifecycleOwner());
        receiver.register(shakeDownReceiver, "shakeDownSuccess");
    }

    /**
     * The message listener is added only after a successful IM login, and removed when the
     * fragment is destroyed. A failed login goes to the error consumer, and no messages are
     * handled.
     */
    private void connectIm(User user) {
        ImClient.login(user.getCloudId(), user.getCloudSign())
                .as(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(this::onImLoginResult, RxUtil.errorConsumer());
    }

    /**
     * A null or unsuccessful result is ignored, so no listener is added. The ON_DESTROY observer
     * is attached to the fragment's lifecycle, while the login subscription is bound to the
     * activity.
     */
    private void onImLoginResult(IMResultModel model) throws Exception {
        if (model != null && model.isSuccess()) {
            ImClient.addMessageListener(messageListener);
            getLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ImClient.removeMessageListener(messageListener);
                }
            });
        }
    }

    /**
     * Casts the data to SVIPInfoModel, saves its open flag, then posts ACTION_OPEN_SVIP with an
     * empty payload. It does nothing unless the call succeeded and carried data.
     */
    private static void handleSvipInfo(HttpModel model) throws Exception {
        if (model.success() && model.getData() != null) {
            SVIPInfoModel svipInfoModel = (SVIPInfoModel) model.getData();
            com.talvavan.lingjidashi.base.lib.core.AppConfig.saveSvipOpen(svipInfoModel.isOpen());
            RxBus.getDefault().post("ACTION_OPEN_SVIP", "");
        }
    }

    private static void handleError(Throwable e) throws Exception {
    }

    private static void checkResult(HttpModel model) throws Exception {
        if (null != model) {
            model.success();
        }
    }

    /**
     * The fragment acts as lifecycle owner for receiver registration, the IM listener cleanup and
     * most subscriptions.
     */
    private LifecycleOwner getLifecycleOwner() {
        return fragment;
    }

    private void uploadDeviceToken() {
        String deviceToken = AppConfig.getInstance().getDeviceToken();
        String msg = "\u5f53\u524d\u8bbe\u5907\uff0c\u53cb\u76dfDeviceToken -> " + deviceToken;
        // TextUtils.isEmpty covers both null and "", so no upload is made without a token.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        HomeApi.uploadDeviceToken(getActivity(), TAG, deviceToken)
                .observeOn(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> checkResult(model), RxUtil.errorConsumer());
    }

    public void loadSplashAd() {

        // The response arrives as a raw JSON string and is parsed by hand. A code of either 200 or
        // 1 is accepted, and only the first element of "data" is used.
        HomeApi.requestAd(getActivity(), TAG, AdSourceEnum.SPLASH_PAGE)
                .observeOn(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 200 || code == 1) {
                                JSONArray dataArr = object.getJSONArray("data");
                                // An empty array, an invalid model, a parse error or an exception
                                // from downloadSplashImage all fall through to the save below.
                                // Only the valid-ad path returns early.
                                if (null != dataArr && dataArr.length() > 0) {
                                    JSONObject model = dataArr.getJSONObject(0);
                                    WelcomeAdModel welcomeAdModel = WelcomeAdModel.strToWelcomeAdModel(model);
                                    if (welcomeAdModel.dataValid()) {
                                        downloadSplashImage(model, welcomeAdModel);
                                        return;
                                    }
                                }
                            }

                        } catch (Exception ignore) {
                        }
                        // 没有可用的广告时清空缓存
                        SpUtil.saveSplashAd("");
                    }
                }, RxUtil.errorConsumer());
    }

    public void login() {
        // Runs before the null check, so the helper requests data even when no login service
        // exists.
        helper.requestData();

        if (null == loginService) {
            return;
        }
        if (loginService.login()) {
            // Each emitted user runs IM login, the device token upload and the coin load, in that
            // order. If getUser emits more than once, all three run again.
            userViewModel
                    .getUser(TAG, true)
                    .observeOn(RxSchedulerUtil.mainThread())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            connectIm(user);
                            uploadDeviceToken();
                            loadUserCoin();
                        }
                    }, RxUtil.errorConsumer());
        } else {
            // The guest path only subscribes with an empty consumer and does no IM, token or coin
            // work.
            userViewModel
                    .loadGuest(TAG)
                    .observeOn(RxSchedulerUtil.mainThread())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(RxUtil.emptyConsumer());
        }
    }

    public void loadIngotRate() {
        // HttpResultMapper turns the raw response into an HttpModel before it reaches the main
        // thread. This subscription is bound to the activity, not the fragment.
        ObservableRequest.requestIngotRate(getActivity(), TAG)
                .map(new com.talvavan.lingjidashi.base.lib.http.rx.HttpResultMapper<>())
                .observeOn(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(new Consumer<HttpModel<IngotRate>>() {
                    @Override
                    public void accept(HttpModel<IngotRate> model) throws Exception {
                        IngotRate data = model.getData();
                        if (data != null) {
                            // The five background image values are stored under separate SpUtil
                            // keys. The four config values below go to AppConfig, and nothing is
                            // written when data is null.
                            SpUtil.put("background_image_top", data.backgroundImage.getTop());
                            SpUtil.put("background_image_middle", data.backgroundImage.getMiddle());
                            SpUtil.put("background_image_bottom", data.backgroundImage.getBottom());
                            SpUtil.put("background_image_my_page", data.backgroundImage.getMyPage());
                            SpUtil.put("background_image_color", data.backgroundImage.getColor());

                            com.talvavan.lingjidashi.base.lib.core.AppConfig.saveCoinFxrate(data.getCoinFxrate());
                            com.talvavan.lingjidashi.base.lib.core.AppConfig.saveFirstOrderReturn(data.getFirstOrderReturn());
                            com.talvavan.lingjidashi.base.lib.core.AppConfig.saveChannelVersionVerify(data.isChannelVersionVerify());
                            com.talvavan.lingjidashi.base.lib.core.AppConfig.saveVisitorMode(data.isVisitorMode());
                        }
                    }
                }, RxUtil.errorConsumer());
    }

    public void loadUserCoin() {
        // The SVIP refresh runs on every call, even without a token. Only the coin request depends
        // on the token.
        refreshData();
        String token = com.talvavan.lingjidashi.base.lib.core.UserCenter.getToken();
        if (!TextUtils.isEmpty(token)) {
            ObservableRequest.requestUserCoin(getActivity(), TAG, token)
                    .map(new com.talvavan.lingjidashi.base.lib.http.rx.HttpResultMapper<>())
                    .observeOn(RxSchedulerUtil.mainThread())
                    .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new Consumer<HttpModel<UserCoinModel>>() {
                        @Override
                        public void accept(HttpModel<UserCoinModel> model) throws Exception {
                            UserCoinModel data = model.getData();
                            if (data != null) {
                                // The coin count is saved only when the response has data;
                                // otherwise the stored value stays as it was.
                                com.talvavan.lingjidashi.base.lib.core.UserCenter.setCoinNum(data.getCoinNum());
                            }

                        }
                    }, RxUtil.errorConsumer());
        }
    }

    /**
     * Messages are handled in list order by msgType, and any type not matched below is ignored.
     * Level-up and experience notices are suppressed in simple mode. Dialogs go to the current
     * activity except SVIP rights, which prefers an open IngotRechargeActivity.
     */
    private IMMessageListener messageListener = new IMMessageListener() {
        @Override
        public void onNewMessages(List<IMMessageInfoModel> list) {
            for (IMMessageInfoModel model : list) {
                String msgType = model.getMsgType();
                String log = "msgType = " + msgType + " currentActivity = " + ActivityProvider.getInstance().getCurrentActivity();
                if ("user_level_up".equals(msgType)) {
                    IMUserLevelUpModel levelUpModel = (IMUserLevelUpModel) model.getMsgInfo();
                    if (null != levelUpModel && !AppConfig.getInstance().isSimpleMode()) {
                        HomePopupManager.getInstance().showLevelUpDialog(ActivityProvider.getInstance().getCurrentActivity(), levelUpModel);
                    }
                } else if ("exp_notice".equals(msgType)) {
                    IMExpnoticeModel expnoticeModel = ((IMExpnoticeModel) model.getMsgInfo());
                    if (null != expnoticeModel && !AppConfig.getInstance().isSimpleMode()) {
                        HomePopupManager.getInstance().showExpNoticeDialog(ActivityProvider.getInstance().getCurrentActivity(),
                                expnoticeModel.getExp(),
                                expnoticeModel.getContent(),
                                expnoticeModel.getImg());
                    }
                } else if ("svip_pay_notification".equals(msgType)) {
                    // SVIP_INFO_REFRESH is the same action that registerSvipRefreshReceiver
                    // listens for, so this message also leads to refreshData().
                    AppBroadcastManager.sendBroadcast("action_refresh_teacher_info");
                    /*
                     * 通知刷新SVIP信息
                     */
                    AppBroadcastManager.sendBroadcast("SVIP_INFO_REFRESH");
                    IMSVipNotificationModel notificationModel = (IMSVipNotificationModel) model.getMsgInfo();
                    if (notificationModel != null) {
                        // If no IngotRechargeActivity is open, the rights dialog falls back to the
                        // current activity.
                        Activity activity = ActivityProvider.getInstance().findActivity(IngotRechargeActivity.class);
                        Activity currentActivity = ActivityProvider.getInstance().getCurrentActivity();
                        if (activity == null) {
                            activity = currentActivity;
                        }
                        SVIPRightsDialog.show(activity, notificationModel);
                    }
                } else if ("inviter_user_voc".equals(msgType)) {
                    // 超过10秒的邀请不再处理
                    long time = System.currentTimeMillis() / 1000;
                    // getMsgTime is compared in seconds, because time is milliseconds divided by
                    // 1000. For example, now 1000 and message time 985 gives 15 > 10, so this
                    // message is skipped and the loop moves on.
                    if (time - model.getMsgTime() > 10) {
                        continue;
                    }
                    IMInviteUserVocModel inviteUserVocModel = (IMInviteUserVocModel) model.getMsgInfo();
                    Activity activity = ActivityProvider.getInstance().getCurrentActivity();
                    // Only one invite popup is kept. Any shown popup is dismissed first, even if
                    // the new one is then not shown because the activity is invalid.
                    if (null != popupView && popupView.isShow()) {
                        popupView.dismiss();
                    }
                    if (null != inviteUserVocModel && !ScreenUtil.isActivityInvalid(activity)) {
                        popupView = InviteToCallDialog.show(activity, inviteUserVocModel);
                    }
                }
            }
        }
    };

    public void dismissPopup() {
        // When dialogs are not disabled in AppConfig, this calls helper.showDialog() rather than
        // closing anything.
        if (null != helper && !AppConfig.getInstance().isDialogDisabled()) {
            helper.showDialog();
        }
    }

    /**
     * Calls requestData() on the helper again, the same call login() makes first.
     */
    public void releaseHelper() {
        if (null != helper) {
            helper.requestData();
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void refreshData() {
        // In simple mode no SVIP request is made, so the saved SVIP open flag is left unchanged.
        if (AppConfig.getInstance().isSimpleMode()) {
            return;
        }
        // The class name serves as the request tag. Results go to handleSvipInfo and errors to
        // handleError, and the subscription is bound to the activity.
        LiveRoomApi.requestSvipInfo(getActivity(), getClass().getName())
                .observeOn(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getActivity()))
                .subscribe(model -> handleSvipInfo(model), e -> handleError(e));
    }

    public void requestLtvId() {
        HomeApi.requestLtvId(getActivity(), TAG)
                .observeOn(RxSchedulerUtil.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(new Consumer<HttpModel<LtvIdModel>>() {
                    @Override
                    public void accept(HttpModel<LtvIdModel> model) throws Exception {
                        // dataSuccess is checked before getData() is read, and the id is then
                        // handed to LtvTracker.
                        if (HttpModel.dataSuccess(model)) {
                            LtvIdModel ltvIdModel = model.getData();
                            String ltvId = ltvIdModel.getLtvId();
                            LtvTracker.getInstance().setLtvId(ltvId);
                        }
                    }
                }, RxUtil.errorConsumer());
    }

    public void loadBanner() {
        activityHelper.loadActivity(getActivity(), new HomeActivityContract.Callback() {
            @Override
            public boolean onBanner(BannerModel.Banner banner) {
                // Returning true tells the callback the banner was shown. A null banner, or
                // dialogs disabled in AppConfig, returns false.
                if (null != banner && !AppConfig.getInstance().isDialogDisabled()) {
                    helper.showBanner(banner);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onNewComerActivity(NewComerActivityModel modelList) {
                // Always reports the newcomer activity as handled without reading the model.
                return true;
            }
        });
    }
}
