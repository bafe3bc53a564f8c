/*
 * Shows the called teacher on the call screen and swaps the action button's behaviour as the call
 * goes from ringing to timed out to connected. The teacher's avatar, nickname and academic title
 * are bound when the call starts and again on each user call instruct. After a call timeout a
 * counter starts, and a count of 30 shows an offline toast. The counter is also stopped on connect
 * and on destroy, so timerDisposable is the state these callbacks share. Up-voice instructs either
 * open the evaluation page, for calls that were connected or closed by the system, or mark the
 * call ended and close the page.
 */
package com.lanvovo.dashi.call.teacherconnect;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.call.CallEventTracker;
import com.lanvovo.dashi.call.EvaluateFragment;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel.UserModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.CallStateHolder;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.utils.VibratorHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import mmc.image.ImageLoadHelper;
import oms.mmc.listener.ViewClickListener;

public class TeacherConnectPresenter extends BaseVocCallPresenter {

  TextView titleView;

  TextView nameView;

  private Disposable timerDisposable;

  public TeacherConnectPresenter(BaseLingJiActivity activity) {
    super(activity);
  }

  @Override
  public void onCallStart() {
    super.onCallStart();
    UserModel userModel =
        callModel.getTeacher();
    bindTeacher(userModel);
  }

  @Override
  public void onUserCallInstruct(IMUserVocCallInstructModel data) {
    // A null instruct is dropped before super runs, so neither the base handling nor the teacher
    // binding sees it.
    if (data == null) {
      return;
    }
    super.onUserCallInstruct(data);
    bindTeacher(data.getTeacher());
  }

  @Override
  protected void initView(View root) {
    titleView =  root.findViewById(R.id.job_title);
    nameView =  root.findViewById(R.id.user_call_tip);
    // The close button ends the whole call through callManager, apart from the action button,
    // whose hang-up the methods below replace for each phase.
    closeView.setOnClickListener(new ViewClickListener() {
      @Override
      protected void onViewClick(View view) {
        CallEventTracker.trackCloseClick(getContext());
        callManager.closeCall();
      }
    });
  }

  @Override
  public void onDestroy() {
    // The timer is stopped before the base teardown so no pending tick outlives the presenter.
    cancelTimer();
    super.onDestroy();
  }

  private void bindTeacher(UserModel user) {
    final String avatar = user.getAvatar();
    final String name = user.getNickname();
    final String title = user.getAcademic();
    ImageLoadHelper.getInstance()
        .loadImage(getActivity() , avatar, avatarView, -1);
    nicknameView.setText(name);
    // When the academic field is null or empty the title view is left untouched and keeps whatever
    // text it had.
    if (!TextUtils.isEmpty(title)) {
      titleView
          .setText(getActivity().getString(R.string.call_tea_title, title));
    }
    // This is the ringing-phase action; it is set again on every bind and later replaced by
    // onCallTimeout and onVocConnected.
    actionView.setOnClickListener(new ViewClickListener() {
      @Override
      protected void onViewClick(View view) {
        VibratorHelper.vibrate(200L);
        CallEventTracker.trackCancelClick(getContext());
        // Without a call id there is nothing to hang up through callManager, so the page is simply
        // finished.
        if (!TextUtils.isEmpty(getCallId())) {
          callManager
              .hangUp(getCallId());
        } else {
          getActivity().finish();
        }
      }
    });
  }

  @Override
  public void onCallTimeout(IMUserVocCallInstructModel data) {
    super.onCallTimeout(data);
    startCountdown();
    // This replaces the ringing listener and hangs up by callModel's id rather than by
    // getCallId().
    actionView.setOnClickListener(new ViewClickListener() {
      @Override
      protected void onViewClick(View view) {
        callManager
            .hangUp(callModel.getId());
      }
    });
  }

  @Override
  public void onVocConnected(IMVocConnectedModel data) {
    super.onVocConnected(data);
    actionView.setOnClickListener(new ViewClickListener() {
      @Override
      protected void onViewClick(View view) {
        CallEventTracker.trackHangUpClick(getContext());
        // Once connected, the hang-up goes by voice room id, with false as the second argument.
        callManager
            .hangUp(callModel.getVocRoomid(), false);
      }
    });
    nameView.setVisibility(View.VISIBLE);
    // The timeout counter is stopped here so the offline toast cannot appear after the call has
    // connected.
    cancelTimer();
  }

  @Override
  public void onUpVocInstruct(IMUpVocInstruct instruct) {
    super.onUpVocInstruct(instruct);
    int status = instruct.getVocStatus();
    // A toast is shown for every status except a user cancel while ringing, and in the teacher app
    // that status is toasted too. For example, CALL_USER_CANCEL in the user app shows nothing.
    if (status != VocStateEnum.CALL_USER_CANCEL.getStatus()
        || AppConfig.isTeacherApp()) {
      ToastUtil.show(getActivity(), instruct.getHandleCause());
    }
    // Calls that ended after connecting, or that the system closed, go to evaluation. Any other
    // status marks the call ended in CallStateHolder and closes the page.
    if (status == VocStateEnum.CONNECTED_USER_CANCEL.getStatus()
        || status == VocStateEnum.CONNECTED_TECHER_CANCEL.getStatus()
        || status == VocStateEnum.SYSTEM_AUTO_CLOSE.getStatus()) {
      // show evaluate
      showEvaluate(instruct);
    } else {
      // this call is end
      CallStateHolder.setCallEnded(true);
      // Closing is skipped for a page that is already finishing.
      if (!getActivity().isFinishing()) {
        getActivity().closePage();
      }
    }
  }

  private void showEvaluate(IMUpVocInstruct instruct) {
    // The fragment lookup keeps a repeated instruct from stacking a second EvaluateFragment.
    if (getActivity() != null
        && !getActivity().isFinishing()
        && getActivity()
        .findFragment(EvaluateFragment.class.getName()) == null) {
      getActivity().loadFragment(
          R.id.base_container,
          (me.yokeyword.fragmentation.ISupportFragment) EvaluateFragment
              .newInstance(instruct.getVocRoomid())
      );
    }
  }

  private void startCountdown() {
    // The subscription is stored so that cancelTimer can stop it from the tick handler,
    // onVocConnected or onDestroy.
    timerDisposable = RxUtil.interval(
        0L
        , 1L
        , TimeUnit.SECONDS)
        .compose(RxSchedulerUtil.applySchedulers())
        .as(
            RxLifecycleUtil.bindLifecycle(getActivity()))
        .subscribe(
            new Consumer<Integer>() {

              @Override
              public void accept(Integer time) throws Exception {
                // A count of 30 is the cut-off: one toast, then disposal, so later counts never
                // arrive.
                if (time == 30) {
                  // no connection after 30 seconds: report offline and stop the timer
                  ToastUtil
                      .show(getActivity() , R.string.call_connect_offline);
                  cancelTimer();
                }
              }
            } ,
            RxUtil.errorConsumer()
        );
  }

  private void cancelTimer() {
    // The disposable is null until the first timeout and may already be disposed. This guard makes
    // repeated calls from the three callers harmless.
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
    }
  }
}
