package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.RoomQuestionModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * The profile of a user on or applying for the seat: name, birth time and question. The host
 * (teacher or manager) may open the user's test result and, for another user, ask them to the
 * seat. build() shows it and emits once it closes.
 */
public class UserProfileDialog extends ConfirmDialog2 {

    /**
     * The profile was closed.
     */
    public static class Result {
    }

    /**
     * A loaded seat-up profile and the name of its user.
     */
    public static class ProfileResult {
        private final RoomQuestionModel profile;
        private final String userName;

        public ProfileResult(RoomQuestionModel profile, String userName) {
            this.profile = profile;
            this.userName = userName;
        }

        public RoomQuestionModel getProfile() {
            return profile;
        }

        public String getUserName() {
            return userName;
        }
    }

    private final UserProfileDialogListener listener;
    private final boolean current;
    private RoomQuestionModel questionModel;
    private boolean host;
    private boolean teacher;

    public UserProfileDialog(@NonNull Context context, LifecycleOwner lifecycleOwner, UserProfileDialogListener listener, boolean current) {
        super(context, lifecycleOwner);
        this.listener = listener;
        this.current = current;
    }

    public UserProfileDialog showDialog(Activity activity, RoomQuestionModel questionModel) {
        this.questionModel = questionModel;
        IMOutSitModel info = questionModel.getQuestionInfo();
        SeatUpUserProfileModel profile = questionModel.getSeatUpUserProfile();
        String name = profile != null && !TextUtils.isEmpty(profile.getUsername()) ? profile.getUsername()
                : info != null ? info.getNickname() : "";
        setTitleText(name);
        StringBuilder content = new StringBuilder();
        String birth = profile != null ? profile.getBirthTime() : info != null ? info.getBirthdayTime() : null;
        if (!TextUtils.isEmpty(birth)) {
            content.append(activity.getString(R.string.live_room_profile_birth_time, birth));
        }
        String question = info != null ? info.getQuestion() : null;
        if (!TextUtils.isEmpty(question)) {
            if (content.length() > 0) {
                content.append('\n');
            }
            content.append(question);
        }
        setContentText(content);
        return this;
    }

    /**
     * @param host    teacher or room manager: may see the test result
     * @param teacher the teacher: may ask another user to the seat
     */
    public UserProfileDialog setTeacher(boolean host, boolean teacher) {
        this.host = host;
        this.teacher = teacher;
        return this;
    }

    @Override
    protected void onBindView(@NonNull View view) {
        super.onBindView(view);
        TextView left = view.findViewById(com.talvavan.lingjidashi.base.R.id.cancel);
        TextView right = view.findViewById(com.talvavan.lingjidashi.base.R.id.confirm);
        SeatUpUserProfileModel profile = questionModel != null ? questionModel.getSeatUpUserProfile() : null;
        if (host && profile != null) {
            left.setText(R.string.live_room_profile_tarot);
        } else {
            left.setVisibility(View.GONE);
        }
        if (teacher && !current) {
            right.setText(R.string.live_room_invite_seat_up);
        } else {
            right.setText(R.string.base_my_know_the);
        }
    }

    public Observable<Result> build() {
        return Observable.create(emitter -> {
            setOnButtonClickListener(new OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    if (teacher && !current && listener != null) {
                        listener.onSeatUp();
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null && questionModel != null) {
                        listener.onOpenTarot(questionModel.getSeatUpUserProfile());
                    }
                }
            });
            setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onDismiss();
                }
                emitter.onNext(new Result());
                emitter.onComplete();
            });
            show();
        });
    }
}
