/*
 * Runs one step of the home dialog chain, choosing between a new-user dialog, a global
 * daily-activity dialog, or handing control to the next step. show2 fetches the home data, and its
 * "global_type" decides whether to route straight away or go on to checkNewUser. checkNewUser asks
 * for the user's state and then shows the new-user dialog, shows the daily-activity dialog, or
 * calls showNext. Request errors and unsuccessful responses call showNext so later steps still
 * run. Showing a dialog sets StorageHelper's pending flag, and isFirstTime is kept across calls on
 * the same instance.
 */
package com.lanvovo.dashi.home.dialog.chain;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.dailyactivity.DailyActivityDialog;
import com.lanvovo.dashi.dailyactivity.DailyActivityTracker;
import com.lanvovo.dashi.dailyactivity.NewUserDialog;
import com.lanvovo.dashi.dailyactivity.model.NewUserStateModel;
import com.lanvovo.dashi.home.HomeStatistics;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.router.ActionRouter;
import com.talvavan.lingjidashi.base.lib.view.callback.DismissCallback;
import com.talvavan.lingjidashi.base.lib.view.callback.ResultCallback;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.StateModel;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.CheckUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import io.reactivex.functions.Consumer;

/**
 * 司职描述: 新用户弹窗互斥逻辑
 */
public class NewUserStep extends DialogStep {
    private static final String DEFAULT_KEY = "";

    private static final String PENDING_ROUTE = "";

    /**
     * Only the first DEFAULT_KEY response seen by this instance dispatches its route; every later
     * one falls through to showNext.
     */
    private boolean isFirstTime = true;

    /**
     * 请求弹窗入口
     *
     * @param activity 页面
     */
    private void fetchGlobalType(FragmentActivity activity) {
        // The request is tied to the activity through RxLifecycleUtil.bindUntilDestroy, and its
        // result is handled by the lambdas below.
        HomeDataApi.request(activity, NewUserStep.class.getName())
                .withScheduler(RxSchedulerUtil.io())
                .bindLifecycle(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(model -> {
                    if (model.success()) {
                        JsonObject data = model.getData();
                        // The whole data object, not just "global_type", is serialized and carried
                        // forward as the route for ActionRouter.
                        String globalType = data.get("global_type").getAsString();
                        String globalData = data.toString();
                        if (DEFAULT_KEY.equals(globalType)) {
                            if (!isFirstTime) {
                                showNext(activity);
                                return;
                            }
                            // The flag is cleared before routing, so a second DEFAULT_KEY response
                            // on this instance takes the showNext branch above.
                            isFirstTime = false;
                            if (!TextUtils.isEmpty(globalData)) {
                                HomeStatistics.trackFirstTime(activity);
                                ActionRouter.dispatchAction(activity, "", globalData);
                            }
                            // This first-time branch ends without showNext, so the chain does not
                            // advance past this step.
                            return;
                        }
                        // Any other global_type goes on to the new-user check, with the full
                        // serialized data as the route.
                        checkNewUser(activity, globalData);
                    } else {
                        showNext(activity);
                    }
                }, e -> {
                    showNext(activity);
                });
    }

    /**
     * 弹出全局弹窗
     *
     * @param activity 页面
     */
    private void showDialog(FragmentActivity activity, String globalData) {
        // The pending flag is reset and then raised while the dialog is up. A dismiss result
        // lowers it again in the callback below.
        StorageHelper.resetPending();
        StorageHelper.setPending(true);
        DailyActivityDialog dialog = new DailyActivityDialog(activity, globalData);
        dialog.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(int result) {
                // A result of 1 tracks "shown" and dispatches the route, and any other result
                // tracks a dismiss. Neither branch calls showNext, so the chain stops at this
                // dialog.
                if (result == 1) {
                    DailyActivityTracker.trackShown();
                    if (!TextUtils.isEmpty(globalData)) {
                        ActionRouter.dispatchAction(activity, "", globalData);
                    }
                } else {
                    DailyActivityTracker.trackDismiss();
                    // 强弹窗dismiss
                    StorageHelper.setPending(false);
                }
            }
        });
        // With outside-touch and back cancel turned off, the dialog closes only through its own
        // result callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        DailyActivityTracker.trackOpen();
    }

    @Override
    public void show2(final FragmentActivity activity) {
        if (isInvalid(activity)) {
            return;
        }
        fetchGlobalType(activity);
    }

    /**
     * 判断新用户
     */
    private void checkNewUser(final FragmentActivity activity, final String route) {
        DailyActivityApi.request(activity, NewUserStep.class.getName())
                .withScheduler(RxSchedulerUtil.io())
                .bindLifecycle(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new Consumer<HttpModel<NewUserStateModel>>() {
                    @Override
                    public void accept(HttpModel<NewUserStateModel> model) throws Exception {
                        // The activity is checked again because it may have become invalid while
                        // the request was in flight.
                        if (isInvalid(activity)) {
                            return;
                        }
                        // A null model, a failed response or missing data all count as empty and
                        // go straight to showNext.
                        boolean emptyData = model == null || !model.success() || model.getData() == null;
                        if (!emptyData) {
                            NewUserStateModel data = model.getData();
                            if (data.isNew()) {
                                // showNewUserDialog raises the pending flag, and resetPending then
                                // runs right after. The chain is not advanced from here.
                                showNewUserDialog(activity, data, route);
                                StorageHelper.resetPending();
                                return;
                            }

                            boolean shouldShowLiveGift = data.shouldShowLiveGift();
                            if (!shouldShowLiveGift) {
                                // A user who should not see the live gift is marked as having seen
                                // it.
                                StorageHelper.markLiveGiftSeen();
                            }
                            // The daily-activity dialog appears only when the server asks for the
                            // gift and the cached flag holds a non-empty value. Otherwise the code
                            // falls through to showNext.
                            if (shouldShowLiveGift && !CheckUtils.isEmptyValue(StorageHelper.getCachedFlag())) {
                                showDialog(activity, route);
                                return;
                            }
                        }
                        showNext(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (isInvalid(activity)) {
                            return;
                        }
                        showNext(activity);
                    }
                });
    }

    /**
     * 展示新用户弹窗
     */
    private void showNewUserDialog(final FragmentActivity activity, NewUserStateModel model, final String route) {
        StorageHelper.setPending(true);
        // The shown report is sent in the background and its result is ignored, so the dialog is
        // displayed without waiting for it.
        DailyActivityApi.reportNewUserShown(activity, NewUserStep.class.getName())
                .withScheduler(RxSchedulerUtil.io())
                .bindLifecycle(RxLifecycleUtil.bindUntilDestroy(activity))
                .subscribe(new HttpObserver<HttpModel<StateModel>>() {
                    @Override
                    public void onNext(HttpModel<StateModel> model) {

                    }
                });

        NewUserDialog newUserDialog = new NewUserDialog(activity, activity, model.getList());
        newUserDialog.setOnDismissCallback(new DismissCallback() {
            @Override
            public void onDismiss() {
                DailyActivityTracker.trackNewUserDismiss();
                // The route is the serialized home data passed down from fetchGlobalType, and it
                // is dispatched only when the user dismisses the dialog.
                if (!TextUtils.isEmpty(route)) {
                    ActionRouter.dispatchAction(activity, "", route);
                }
            }
        });
        newUserDialog.setCancelable(false);
        newUserDialog.setCanceledOnTouchOutside(false);
        newUserDialog.show();
        DailyActivityTracker.trackNewUserOpen();
    }
}
