package com.lanvovo.dashi.comment.tconsult;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.comment.CommentRequest;
import com.lanvovo.dashi.comment.R;
import com.talvavan.lingjidashi.base.lib.base.StorageHelper;
import com.talvavan.lingjidashi.base.lib.utils.HttpUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.AvatarFrameDialog;

import oms.mmc.util.ActivityUtils;

/**
 * After a full-star evaluation: offers to follow the teacher. However it closes, the evaluation
 * counts as done and the evaluation page closes with it.
 */
public class FollowTeacherDialog extends AvatarFrameDialog {

    private static final String TAG = FollowTeacherDialog.class.getName();

    private final Activity activity;
    private final String avatar;
    private final String teacherUid;

    public FollowTeacherDialog(@NonNull Activity activity, LifecycleOwner lifecycleOwner, String avatar, String teacherUid) {
        super(activity, lifecycleOwner);
        this.activity = activity;
        this.avatar = avatar;
        this.teacherUid = teacherUid;
        setOnDismissListener(dialog -> {
            StorageHelper.setEvaluated(true);
            if (!ActivityUtils.isActivityFinishing(activity)) {
                activity.finish();
            }
        });
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, FrameLayout placeholder) {
        inflater.inflate(R.layout.comment_follow_teacher_dialog, placeholder);
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        loadAvatar(avatar);
        contentView.findViewById(R.id.follow_button).setOnClickListener(v -> follow());
    }

    private void follow() {
        CommentRequest.followTeacher(activity, TAG, teacherUid)
                .compose(RxSchedulerUtil.ioToMain())
                .as(RxLifecycleUtil.bindLifecycle(getLifecycleOwner()))
                .subscribe(response -> {
                    if (HttpUtils.isSuccess(response)) {
                        ToastUtil.showToast(activity, R.string.comment_follow_teacher_success);
                    }
                    dismiss();
                }, RxUtil.error());
    }
}
