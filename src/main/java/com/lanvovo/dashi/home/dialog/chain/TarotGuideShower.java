/*
 * Runs the tarot guide step of the home dialog chain. It requests guide data, and when the
 * response succeeds with data whose guide flag is set, it shows a TarotGuideDialog. That dialog's
 * confirm button sends the guide's action through ActionRouter. Both the response and the error
 * are checked against isInvalid before anything else happens.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.core.TarotGuideModel;
import com.lanvovo.dashi.home.dialog.TarotGuideDialog;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog.OnConfirmListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import io.reactivex.functions.Consumer;

/**
 * Chain step that asks whether to show the tarot guide dialog. The step either shows that dialog
 * or hands over to the next step, and never does both.
 */
public class TarotGuideShower extends DialogStep {
    @Override
    public void show2(FragmentActivity activity) {
        // Passes the simple class name, not the full name that the other steps use, as the second
        // argument.
        HomeDataApi.requestTarotGuide(activity, TarotGuideShower.class.getSimpleName())
                .compose(RxSchedulerUtil.ioToMain())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<TarotGuideModel>>() {
                    @Override
                    public void accept(HttpModel<TarotGuideModel> model) throws Exception {
                        if (isInvalid(activity)){
                            return;
                        }
                        // A failed response, missing data or isIsGuide() false all fall through to
                        // showNext below.
                        if (model.success() && model.getData() != null){
                            TarotGuideModel guideModel = model.getData();
                            if (guideModel.isIsGuide()){
                                // The return keeps showNext below from also running on this path.
                                showGuideDialog(activity, guideModel);
                                return;
                            }
                        }
                        showNext(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (isInvalid(activity)){
                            return;
                        }
                        // A request error moves the chain on, like an unusable response.
                        showNext(activity);
                    }
                });
    }

    /**
     * Builds the dialog whose confirm forwards the guide's action, and its content converted with
     * toString, to ActionRouter for this activity.
     */
    private void showGuideDialog(FragmentActivity activity, TarotGuideModel guideModel) {
        final TarotGuideDialog tarotGuideDialog = new TarotGuideDialog(activity, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // When reached from show2 this is never null, since show2 checks getData() before
                // calling here.
                if(guideModel != null){
                    ActionRouter.dispatchAction(activity, guideModel.getAction(), guideModel.getActionContent().toString());
                }
            }
        });
        tarotGuideDialog.show();
    }
}
