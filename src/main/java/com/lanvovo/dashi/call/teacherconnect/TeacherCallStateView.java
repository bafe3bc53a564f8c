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
 * The teacher's side of a call: the calling user, and refuse or hang up.
 */
public class TeacherCallStateView extends BaseVocCallPresenter {

    public TeacherCallStateView(BaseLingJiActivity context) {
        super(context);
    }

    @Override
    protected void showCancelButton(View contentView) {
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (isVocConnected()) {
                    CallAnalyticsReporter.reportTeacherCallHangUp(getUid(), getTeacherId());
                } else {
                    CallAnalyticsReporter.reportTeacherCallCancel(getUid(), getTeacherId());
                }
                listener.hangUp();
            }
        });
    }

    @Override
    public void showWaitingUi(IMUserVocCallInstructModel instructModel) {
        initCallInfo(instructModel);
        IMUserVocCallInstructModel.UserModel user = instructModel.getUser();
        if (user != null) {
            ImageLoader.getInstance().display(getContext(), user.getAvatar(), avatarView, -1);
            nameView.setText(user.getNickname());
        }
        waitTipView.setText(R.string.call_user_calling_tip);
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
