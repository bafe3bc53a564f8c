package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.router.ActionRouter;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.home.core.TarotGuideModel;
import com.lanvovo.dashi.home.dialog.TarotGuideDialog;
import com.talvavan.lingjidashi.base.lib.dialog.BaseDialog.OnConfirmListener;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

/**
 * Chain step that asks whether to show the tarot guide dialog. The step either shows that dialog
 * or hands over to show2, and never does both.
 */
public class TarotGuideShower extends DialogStep {
    @Override
    public void showNext(FragmentActivity activity) {
        HomeDataApi.requestTarotGuide(activity, TarotGuideShower.class.getSimpleName())
                .compose(RxSchedulers.ioToMain())
                .compose(LifecycleTransformers.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<TarotGuideModel>>() {
                    @Override
                    public void accept(HttpModel<TarotGuideModel> model) throws Exception {
                        // The activity may have gone away while the request ran. In that case
                        // nothing is shown and the chain is not continued.
                        if (isInvalid(activity)){
                            return;
                        }
                        // A failed response, missing data or isIsGuide() false all fall through to
                        // show2 below.
                        if (model.success() && model.getData() != null){
                            TarotGuideModel guideModel = model.getData();
                            if (guideModel.isIsGuide()){
                                showGuideDialog(activity, guideModel);
                                return;
                            }
                        }
                        // Reached on failure, missing data, or a guide flag that is off.
                        show2(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (isInvalid(activity)){
                            return;
                        }
                        show2(activity);
                    }
                });
    }

    private void showGuideDialog(FragmentActivity activity, TarotGuideModel guideModel) {
        final TarotGuideDialog tarotGuideDialog = new TarotGuideDialog(activity, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                if(guideModel != null){
                    // A confirm tap routes the model's action, with its content passed as a
                    // string.
                    ActionRouter.dispatchAction(activity, guideModel.getAction(), guideModel.getActionContent().toString());
                }
            }
        });
        tarotGuideDialog.show();
    }
}
