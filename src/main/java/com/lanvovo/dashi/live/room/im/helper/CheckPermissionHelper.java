package com.lanvovo.dashi.live.room.im.helper;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.talvavan.lingjidashi.base.lib.utils.PermissionUtils;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;

/**
 * 收到上麦邀请时先问用户：接受还是拒绝；接受时再要麦克风权限（上麦要说话）。
 * 结果在邀请框关闭时发出一次。
 */
public class CheckPermissionHelper {

    private static final int REQUEST_RECORD = 0x51;

    public static class InviteResult {
        private final boolean accepted;

        public InviteResult(boolean accepted) {
            this.accepted = accepted;
        }

        public boolean isAccepted() {
            return accepted;
        }
    }

    private final Activity activity;
    private final LifecycleOwner owner;

    public CheckPermissionHelper(Activity activity, LifecycleOwner owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public Observable<InviteResult> checkPermission(IMSendUserModel hostInfo, IMInviteSitModel model) {
        return Observable.create(emitter -> {
            ConfirmDialog2 dialog = new ConfirmDialog2(activity, owner);
            String host = hostInfo != null && hostInfo.getNickname() != null ? hostInfo.getNickname() : "";
            dialog.setTitleText(activity.getString(R.string.live_room_seat_apply_title, host));
            dialog.setContentText(model.getMsg());
            dialog.setButtonTexts(activity.getString(R.string.live_room_seat_invite_refuse),
                    activity.getString(R.string.live_room_seat_invite_accept));
            final boolean[] accepted = {false};
            dialog.setOnButtonClickListener(new ConfirmDialog2.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    accepted[0] = true;
                    PermissionUtils.requestPermission(activity, REQUEST_RECORD);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.setOnDismissListener(d -> {
                emitter.onNext(new InviteResult(accepted[0]));
                emitter.onComplete();
            });
            dialog.show();
        });
    }
}
