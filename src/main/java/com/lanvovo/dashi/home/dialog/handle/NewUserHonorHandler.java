/*
 * Fetches the new-user honor info and first shows an image popup for its bottom info's dialog URL.
 * When that popup's callback runs, the honor popup is created. A failed request, an error or
 * missing data skips both popups and moves to the next handler through closeDialog. The honor
 * popup's close callback does the same, while its action callback routes the bottom info's action
 * instead. The shown flag and popupView are shared by show and showHonorDialog: once the honor
 * popup has been created, later show calls pass straight on. While that popup reports isShow(),
 * show returns without passing on.
 */
package com.lanvovo.dashi.home.dialog.handle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.core.HomeApi;
import com.lanvovo.dashi.home.dialog.NewUserHonorDialog;
import com.lanvovo.dashi.home.dialog.model.NewUserHonorModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.DialogUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class NewUserHonorHandler extends DialogHandler {

    /**
     * Once set, later calls to show() just pass to the next handler.
     */
    private boolean shown;
    /**
     * Holds the honor popup from the last showHonorDialog. Its isShow() result keeps a second one
     * from being created.
     */
    private BasePopupView popupView;

    private void showHonorDialog(final FragmentActivity activity, final NewUserHonorModel model) {
        if (popupView != null && popupView.isShow()) {
            return;
        }

        // Set before the popup is created, so a re-entrant show() passes straight on.
        shown = true;

        // The first callback routes the bottom info's action through the HomeService at
        // "/homes/main" and does not pass the chain on. The second callback calls passToNext
        // through closeDialog, so the chain continues only from that callback.
        popupView = NewUserHonorDialog.create(activity, model,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        HomeService homeRouter = (HomeService) Router.getService("/homes/main");
                        if (homeRouter != null) {
                            homeRouter.msgHandle(model.getBottomInfo().getAction(), model.getBottomInfo().getActioncontent().toString());
                        }
                        return null;
                    }
                }, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        closeDialog(activity);
                        return null;
                    }
                });
    }

    @Override
    public void show(FragmentActivity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }

        // shown is set only inside showHonorDialog. Calls made while the honor request or the
        // image popup is still pending do not stop here, and each one starts another request.
        if (shown) {
            closeDialog(activity);
            return;
        }

        if (popupView != null && popupView.isShow()) {
            return;
        }

        // The runtime class name is passed as the request's second argument. Results arrive
        // through onLoadSuccess, and errors through onLoadError.
        HomeApi.getHonorInfo(activity, getClass().getName())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bind(activity))
                .subscribe(new Consumer<HttpModel<NewUserHonorModel>>() {
                    @Override
                    public void accept(HttpModel<NewUserHonorModel> model) throws Exception {
                        onLoadSuccess(activity, model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadError(activity, throwable);
                    }
                });
    }

    /**
     * On success, the chain is not passed on here; that waits for the honor popup's close
     * callback.
     */
    private void onLoadSuccess(final FragmentActivity activity, final HttpModel<NewUserHonorModel> model) throws Exception {
        if (isActivityInvalid(activity)) {
            return;
        }

        // A null wrapper, a failed flag or missing data each skip both popups and pass on.
        if (model == null || !model.success() || model.getData() == null) {
            closeDialog(activity);
            return;
        }

        DialogUtils.popupManager.showImagePopup(
                activity,
                model.getData().getBottomInfo().getDialogUrl(),
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onResult(activity, model);
                        return null;
                    }
                });
    }

    /**
     * Returns null as the Unit value that Function0 callers expect. An invalid activity ends the
     * flow here without passing on.
     */
    private Unit onResult(FragmentActivity activity, HttpModel<NewUserHonorModel> model) {
        if (isActivityInvalid(activity)) {
            return null;
        }

        showHonorDialog(activity, model.getData());

        return null;
    }

    /**
     * Unless the activity has become invalid, any request error just moves to the next handler.
     */
    private void onLoadError(FragmentActivity activity, Throwable throwable) throws Exception {
        if (isActivityInvalid(activity)) {
            return;
        }

        closeDialog(activity);
    }

    /**
     * Closes nothing itself: it only calls passToNext, and it returns null so it can serve as a
     * Function0 result.
     */
    private Unit closeDialog(FragmentActivity activity) {
        passToNext(activity);
        return null;
    }
}
