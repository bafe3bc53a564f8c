/*
 * Implements the home module's service interface and is registered for router lookup. Most methods
 * forward to LiveManager, ActionRouter, RouterUtils or the web screens, adding a Bundle or default
 * web parameters along the way. init must run first, because it stores the Context that
 * getDefaultParams, msgHandle, routerUrl and the routerTeacher methods use. It also registers a
 * listener that turns JUMP notifications into either an in-place action or a navigation to the
 * home route. Live state is kept in LiveManager and announced by broadcast.
 */
package com.lanvovo.dashi.home_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.home.kefu.KefuLauncher;
import com.lanvovo.dashi.home.live.LiveManager;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;
import com.lanvovo.dashi.home_app.recomm.HomeRecommFragment;
import com.lanvovo.dashi.service.DispatcherCallback;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.config.ConstantsHolder;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.monitor.ScreenMonitor;
import com.talvavan.lingjidashi.base.lib.utils.notification.enums.NotificationOperation;
import com.talvavan.lingjidashi.base.lib.utils.push.NotificationDispatcher;
import com.talvavan.lingjidashi.base.lib.utils.push.NotificationListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import oms.mmc.info.AppInfoUtils;
import oms.mmc.version.update.UpdateChecker;
import oms.mmc.web.WebIntentParams;

@Route(path = "/homes/main")
public class HomeServiceImpl implements HomeService {
    /**
     * Set only in init, so methods that use it before init pass null to their callees.
     */
    private Context mContext;

    /**
     * Builds the shared web parameters used by both the web fragment and the web activity. If
     * UTF-8 encoding throws, the app info is left unset and the other fields still apply.
     */
    private WebIntentParams getDefaultParams() {
        WebIntentParams params = new WebIntentParams();
        params.setAppCode("ljds");
        params.setAppId(ConstantsHolder.getInstance().getAppId());
        params.setProductCode("200");
        params.setPlatformCode("100");
        try {
            params.setAppInfo(URLEncoder.encode(AppInfoUtils.getAppInfo(mContext), "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {
        }
        params.setUserId(ConstantsHolder.getInstance().getUserId());
        return params;
    }

    @Override
    public void currentLive(LiveCurrentModel cModel) {
        LiveManager.getInstance().setCurrentLive(cModel);
    }

    @Override
    public LiveCurrentModel getCurrentLive() {
        return LiveManager.getInstance().getCurrentLive();
    }

    @Override
    public String getLiveFragment() {
        return HomeRecommFragment.class.getName();
    }

    @Override
    public Fragment getWebFragment(String url) {
        WebIntentParams params = getDefaultParams();
        params.setUrl(url);
        Bundle args = new Bundle();
        // The parameters reach the fragment as a Parcelable argument under this key.
        args.putParcelable("com_velviria_web_intent_params", params);
        Fragment webFragment = new LingJiWebFragment();
        webFragment.setArguments(args);
        return webFragment;
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
        // From here on, JUMP notifications reach JumpNotificationListener below.
        NotificationDispatcher.getInstance().addListener(new JumpNotificationListener());
    }

    @Override
    public void minimizeLive(LiveCurrentModel model) {
        // Keeps the model as the current live and broadcasts action_live_status with
        // key_minimize_live set to true. stopLive clears the model and sends the same action with
        // false, so receivers tell the two apart only by that flag.
        LiveManager.getInstance().setCurrentLive(model);

        Intent intent = new Intent();
        intent.putExtra("key_minimize_live", true);
        AppBroadcastManager.send("action_live_status", intent);
    }

    @Override
    public void msgHandle(String action, String content) {
        ActionRouter.dispatchAction(mContext, action, content);
    }

    @Override
    public void routerHome(HomeTypeEnum homeType, NavigationCallback callback) {
        Bundle bundle = new Bundle();
        // Callers pick the top-level tab through the enum's code, which the home route receives as
        // key_home_type.
        bundle.putInt("key_home_type", homeType.getCode());
        RouterUtils.navigate("/home/home", bundle, callback);
    }

    @Override
    public void routerHomeHandle(String action, String content) {
        Bundle bundle = new Bundle();
        // The action and content travel in the bundle instead of being dispatched directly, as
        // msgHandle does.
        bundle.putString("key_action", action);
        bundle.putString("key_content", content);
        RouterUtils.navigate("/home/home", bundle);
    }

    @Override
    public void routerHomeRecommend(HomeSubTypeEnum homeSubType, NavigationCallback callback) {
        Bundle bundle = new Bundle();
        // Always selects the recommend tab and adds the sub-tab code, so both keys arrive
        // together.
        bundle.putInt("key_home_type", HomeTypeEnum.RECOMMEND.getCode());
        bundle.putInt("key_home_sub_type", homeSubType.getCode());
        RouterUtils.navigate("/home/home", bundle, callback);
    }

    @Override
    public void routerKefu(Context context, User user) {
        KefuLauncher.INSTANCE.launchKefu(context, user);
    }

    @Override
    public void routerTeacherFastQues(String config) {
        ActionRouter.startQuickQuestion(mContext, config);
    }

    @Override
    public void routerTeacherNormalQues(String config) {
        ActionRouter.startNormalQuestion(mContext, config);
    }

    @Override
    public void routerTeacherPayChatRoom(String uid, String from) {
        ActionRouter.startPayChatRoom(mContext, uid, from);
    }

    @Override
    public void routerUrl(String url) {
        WebIntentParams params = getDefaultParams();
        params.setUrl(url);
        LingJiWebActivity.launch(mContext, params);
    }

    @Override
    public void stopLive() {
        LiveManager.getInstance().setCurrentLive(null);
        Intent intent = new Intent();
        intent.putExtra("key_minimize_live", false);
        AppBroadcastManager.send("action_live_status", intent);
    }

    @Override
    public void checkAppUpdate(Activity activity, LifecycleOwner lifecycleOwner) {
        // The update URL comes from UserCenter.
        UpdateChecker.getInstance().checkUpdate(activity, UserCenter.getUpdateUrl(), true);
    }

    @Override
    public void getDispatcherData(FragmentActivity activity, String from, DispatcherCallback callback) {
        // The request runs on the IO scheduler and the callback is invoked on the main thread. A
        // model that reports failure and a thrown error both end in onFailure.
        HomeDataApi.getDispatch(activity, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }, e -> callback.onFailure());
    }

    /**
     * Claims only JUMP operations.
     */
    private class JumpNotificationListener implements NotificationListener {

        @Override
        public boolean supports(NotificationOperation operation) {
            return NotificationOperation.JUMP == operation;
        }

        @Override
        public void handle(Intent intent) {
            String action = intent.getStringExtra("key_action");
            String content = intent.getStringExtra("key_content");
            // If the home screen is already showing, the action runs at once through ActionRouter;
            // otherwise the home route is opened with the action and content in its bundle.
            if (ScreenMonitor.getInstance().isHomeActive()) {
                msgHandle(action, content);
            } else {
                routerHomeHandle(action, content);
            }
        }
    }
}
