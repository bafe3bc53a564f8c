package com.lanvovo.dashi.call.teacherconnect;

import android.view.View;

import com.lanvovo.dashi.call.CallAnalyticsReporter;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

import mmc.image.ImageLoader;
import oms.mmc.listener.OnSingleClickListener;

/**
 * The user's side of a call: the teacher being called, and cancel or hang up.
 */
public class CallStateView extends BaseVocCallPresenter {

    public CallStateView(BaseLingJiActivity context) {
        super(context);
    }

    @Override
    protected void showCancelButton(View contentView) {
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (isVocConnected()) {
                    CallAnalyticsReporter.reportCallUserHangUp(getTeacherId());
                } else {
                    CallAnalyticsReporter.reportCallUserCancel(getTeacherId());
                }
                listener.hangUp();
            }
        });
    }

    @Override
    public void showWaitingUi(IMUserVocCallInstructModel instructModel) {
        IMUserVocCallInstructModel.UserModel teacher = instructModel.getTeacher();
        if (teacher != null) {
            ImageLoader.getInstance().display(getContext(), teacher.getAvatar(), avatarView, -1);
            nameView.setText(teacher.getNickname());
        }
        waitTipView.setText(R.string.call_wait_teacher_tip);
        waitTipView.setVisibility(View.VISIBLE);
        callTimeView.setVisibility(View.GONE);
    }

    /**
     * The call ended on the other side or on the server: the state is kept, then the page closes.
     */
    @Override
    public void onUpVocInstruct(IMUpVocInstruct instruct) {
        super.onUpVocInstruct(instruct);
        listener.onUpVocInstruct(instruct);
    }
}
