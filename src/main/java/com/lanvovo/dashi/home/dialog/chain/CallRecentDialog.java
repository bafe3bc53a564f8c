/*
 * Checks with the server whether the user's most recent voice call was cancelled or never
 * connected, and if so offers to continue the consultation with the same teacher. The request runs
 * through the IO scheduler and is bound to the activity lifecycle. In the result callbacks, an
 * invalid activity stops the step. A qualifying call opens the confirm dialog without calling
 * showNext. Any other result, including a failed or empty response or an error, moves on via
 * showNext.
 */
package com.lanvovo.dashi.home.dialog.chain;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.core.CallRecentModel;
import com.lanvovo.dashi.home.core.HomeDataApi;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.talvavan.lingjidashi.base.lib.router.RouterUtils;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.view.ConfirmSingleDialog;

import io.reactivex.functions.Consumer;

/**
 * <p>Description: 最近的语音通话未接通时，询问是否继续咨询</p>
 *
 */
public class CallRecentDialog extends DialogStep {

    /**
     * Builds a single-button confirm dialog. On confirm, it looks up AnswerService at route
     * "/answers/main" and asks it to open a consulting room with this teacher uid, passing null as
     * the third argument. If the router returns no service, the click does nothing.
     */
    private void showAnswerDialog(final FragmentActivity activity, final String teacherUid) {
        ConfirmSingleDialog dialog = new ConfirmSingleDialog(activity, activity);
        dialog.setMessage(activity.getResources().getString(R.string.home_call_recent_status_check));
        dialog.setConfirmText(activity.getResources().getString(R.string.home_call_recent_status_go));
        dialog.setOnConfirmListener(() -> {
            AnswerService service = (AnswerService) RouterUtils.navigate("/answers/main");
            if (service != null) {
                service.routerFreeConsultingRoomAutoCreateFromTea(activity, teacherUid, null);
            }
        });
        dialog.show();
    }


    @Override
    public void show2(FragmentActivity activity) {
        HomeDataApi.check(activity, CallRecentDialog.class.getSimpleName())
                .compose(RxSchedulerUtil.io())
                .compose(RxLifecycleUtil.bindLifecycle(activity))
                .subscribe(new Consumer<HttpModel<CallRecentModel>>() {
                    @Override
                    public void accept(HttpModel<CallRecentModel> callRecentModelHttpModel) throws Exception {
                        if (isInvalid(activity)) {
                            return;
                        }
                        // The dialog is shown only when the response is successful, carries data,
                        // and the model reports a cancelled or unconnected call; every other case
                        // falls through to showNext.
                        if (callRecentModelHttpModel.success() && callRecentModelHttpModel.getData() != null) {
                            CallRecentModel model = callRecentModelHttpModel.getData();
                            if (model.isVocCancelOrNoConnect()) {
                                showAnswerDialog(activity, model.getUid());
                                return;
                            }
                        }
                        showNext(activity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error is not surfaced to the user; the chain simply
                        // continues, unless the activity is already invalid.
                        if (isInvalid(activity)) {
                            return;
                        }
                        showNext(activity);
                    }
                });
    }
}
