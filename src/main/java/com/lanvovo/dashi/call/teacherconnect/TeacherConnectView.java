/*
 * Drives a teacher-side voice call panel by overriding presenter callbacks from the base class. An
 * incoming call instruction hides the waiting views and shows the tip and connect button. A
 * connected event hides the connect button again. A status update shows a toast, hides the call
 * view and stores that the call finished. Clicks report analytics events with the room id and call
 * state manager.
 */
package com.lanvovo.dashi.call.teacherconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.CallAnalyticsReporter;
import com.lanvovo.dashi.call.state.callstate.VocStateEnum;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.ThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;

import mmc.image.ImageLoader;
import oms.mmc.listener.SingleClickListener;

public class TeacherConnectView extends BaseVocCallPresenter {

    private ImageView connectButton;
    private TextView tipText;

    public TeacherConnectView(BaseLingJiActivity activity) {
        super(activity);
    }

    @Override
    public void showTeacherInfo() {
        super.showTeacherInfo();
        IMUserVocCallInstructModel.UserModel user = teacher.getUser();
        ImageLoader.getInstance().display(getContext(), user.getAvatar(), avatarImage,
                -1);
        String nickname = user.getNickname();
        nicknameText.setText(nickname);
    }

    @Override
    protected void initViews(View view) {
        connectButton = view.findViewById(R.id.callstate_connect);
        tipText = view.findViewById(R.id.teacher_call_tip);
        // SingleClickListener routes clicks to onSingleClick; this handler only records the
        // connect report and the list-item click for the teacher's id.
        connectButton.setOnClickListener(
                new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        CallAnalyticsReporter.reportCallRecConnect(getRoomId(), getCallStateManager());
                        analytics.reportTlistItemCallClick(teacher.getId());
                    }
                });

    }

    @Override
    public void onVocConnected(IMVocConnectedModel model) {
        super.onVocConnected(model);
        // Once connected, the connect button is hidden and the hang-up view's listener is
        // replaced, so its clicks now report a hang-up instead of an answer.
        connectButton.setVisibility(View.GONE);
        hangUpView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                CallAnalyticsReporter.reportCallHangUp(getRoomId(), getCallStateManager());
                analytics.reportCallOverStarClick(teacher.getVocRoomid(), true);
            }
        });
    }

    @Override
    public void onUserCallInstruct(IMUserVocCallInstructModel model) {
        super.onUserCallInstruct(model);
        waitingLayout.setVisibility(View.GONE);
        waitingTip.setVisibility(View.GONE);
        tipText.setVisibility(View.VISIBLE);
        connectButton.setVisibility(View.VISIBLE);
        // Until the call connects, the hang-up view serves as the answer control; onVocConnected
        // later overwrites this listener.
        hangUpView.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Pauses the calling thread for 200 ms before the answer reports are sent.
                ThreadUtils.sleep(200L);
                CallAnalyticsReporter.reportCallAnswer(getRoomId(), getCallStateManager());
                analytics.reportCallAnswerClick(teacher.getId());
            }
        });
    }

    @Override
    public void onVocStatusUpdate(IMUpVocInstruct instruct) {
        super.onVocStatusUpdate(instruct);
        // An over-time status gets the fixed waiting tip; any other status shows the handle cause
        // text carried by the instruction.
        if (instruct.getVocStatus() == VocStateEnum.OVER_TIME.getStatus()) {
            ToastUtil.showToast(getContext(), R.string.call_connect_teacher_waiting_10s_tip);
        } else {
            ToastUtil.showToast(getContext(), instruct.getHandleCause());
        }
        // Each status update ends the call on this panel: the view is hidden, the finished flag is
        // stored and a timeout is reported to analytics.
        hideCallView();
        StorageHelper.setCallFinished(true);
        analytics.onCallTimeout();
    }
}
