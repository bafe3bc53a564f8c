package com.lanvovo.dashi.live.room.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.dialog.base.TipDialog;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;

/**
 * Tells the user on the seat that the teacher can't answer the question (of the room's
 * programme, when it has one).
 */
public class CannotAnswerDialog extends TipDialog {

    public CannotAnswerDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    public void setData(String program, IMSendUserModel host) {
        Context context = getContext();
        String name = host != null && host.getNickname() != null ? host.getNickname() : "";
        String content = TextUtils.isEmpty(program)
                ? context.getString(R.string.live_room_cannot_answer_content, name)
                : context.getString(R.string.live_room_cannot_answer_content_program, name, program);
        setTextsWithButton(context.getString(R.string.base_tip_title), content, context.getString(R.string.base_my_know_the));
    }

    public void showDialog() {
        show();
    }
}
