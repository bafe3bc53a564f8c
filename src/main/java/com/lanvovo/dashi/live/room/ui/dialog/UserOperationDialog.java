package com.lanvovo.dashi.live.room.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.model.UserOperationModel;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.UserOperationFactory;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;

import mmc.image.ImageLoader;

/**
 * The card of a user tapped in the room, with the operations the viewer may use on that user:
 * follow and home page on the card itself, the room's moderation behind its manage button.
 * submitOperation shows it and gives the first tap; a tap on manage comes back confirmed, and the
 * operations to pick from are then in the action. Closing the card completes empty.
 */
public class UserOperationDialog {

    /**
     * The tapped user's card and the moderation operations worked out for it when the card is
     * shown.
     */
    public static class Action {
        private final UserCardDialog.CardConfig config;
        private final List<OperationModel> operations = new ArrayList<>();

        public Action(UserCardDialog.CardConfig config) {
            this.config = config;
        }

        public UserCardDialog.CardConfig getConfig() {
            return config;
        }

        public List<OperationModel> getOperation() {
            return operations;
        }

        void setOperation(List<OperationModel> operations) {
            this.operations.clear();
            for (OperationModel operation : operations) {
                if (operation != null) {
                    // The sheet's picks are read as UserOperationModel (click checks by id).
                    this.operations.add(new UserOperationModel(operation.getOperationName(),
                            operation.getOperationId(), operation.getOperationNameTextId()));
                }
            }
        }
    }

    /**
     * A tap on the card: follow, home page, or manage (confirmed: pick from the operations).
     */
    public static class ConfirmResult implements ClickActionChecker {
        private final UserCardAction.Type type;

        ConfirmResult(UserCardAction.Type type) {
            this.type = type;
        }

        /**
         * The manage button: the operations of the action are to be offered.
         */
        public boolean isConfirmed() {
            return type == null;
        }

        @Override
        public boolean isClickFollowUser() {
            return type == UserCardAction.Type.FOLLOW_USER;
        }

        @Override
        public boolean isClickDisableCamera() {
            return type == UserCardAction.Type.DISABLE_CAMERA;
        }

        @Override
        public boolean isClickDisableMic() {
            return type == UserCardAction.Type.DISABLE_MIC;
        }

        @Override
        public boolean isClickEnableCamera() {
            return type == UserCardAction.Type.ENABLE_CAMERA;
        }

        @Override
        public boolean isClickEnableMic() {
            return type == UserCardAction.Type.ENABLE_MIC;
        }

        @Override
        public boolean isClickKickOutRoom() {
            return type == UserCardAction.Type.KICK_OUT_ROOM;
        }

        @Override
        public boolean isClickCancelKickOutRoom() {
            return type == UserCardAction.Type.CANCEL_KICK_OUT_ROOM;
        }

        @Override
        public boolean isClickSetupManager() {
            return type == UserCardAction.Type.SETUP_MANAGER;
        }

        @Override
        public boolean isClickCancelSetupManager() {
            return type == UserCardAction.Type.CANCEL_SETUP_MANAGER;
        }

        @Override
        public boolean isClickJumpTopSeat() {
            return type == UserCardAction.Type.JUMP_TOP_SEAT;
        }

        @Override
        public boolean isClickKickOutQueue() {
            return type == UserCardAction.Type.KICK_OUT_QUEUE;
        }

        @Override
        public boolean isClickForbidTalk() {
            return type == UserCardAction.Type.FORBID_TALK;
        }

        @Override
        public boolean isClickCancelForbidTalk() {
            return type == UserCardAction.Type.CANCEL_FORBID_TALK;
        }

        @Override
        public boolean isClickInviteSeatUp() {
            return type == UserCardAction.Type.INVITE_SEAT_UP;
        }

        @Override
        public boolean isClickUserHome() {
            return type == UserCardAction.Type.USER_HOME;
        }

        @Override
        public boolean isClickLeaveSeat() {
            return type == UserCardAction.Type.LEAVE_SEAT;
        }
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final UserProfileDialogListener listener;
    private Dialog dialog;

    public UserOperationDialog(Context context, LifecycleOwner lifecycleOwner, UserProfileDialogListener listener) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    /**
     * Shows the card of the action's user for the viewer (ownRoleState) and gives the first tap.
     *
     * @param roleState   the tapped user's role; enabled when that user is a room manager
     * @param isNewcomer  the tapped user is new to the room
     * @param emotionTest the tapped user's test result, shown on the card when there is one
     * @param isKickOut   the viewer has been kicked out of the room
     */
    public Maybe<ConfirmResult> submitOperation(MineService mineService, Activity activity, Action action,
                                                UserRoleState ownRoleState, UserRoleState roleState,
                                                boolean isNewcomer, int liveSphereType,
                                                RoomUserStatusModel.EmotionTest emotionTest,
                                                boolean isUserOnSeat, boolean isKickOut) {
        final UserCardDialog.CardConfig config = action.getConfig();
        final RoomUserStatusModel.BaseInfoBean baseInfo = config.getBaseInfo();
        if (baseInfo != null) {
            roleState.setKickedOut(baseInfo.isLiveOut());
        }
        OperationCondition condition = new OperationCondition() {
            @Override
            public boolean isTalkBanned() {
                return baseInfo != null && baseInfo.isGroupForbid();
            }

            @Override
            public boolean isFollowing() {
                return baseInfo != null && baseInfo.isFollow();
            }
        };
        // The viewer's own card, and any card while the viewer is kicked out, offer no moderation.
        List<OperationModel> operations = config.isCurrentUser() || isKickOut ? new ArrayList<>()
                : new UserOperationFactory(activity).createOperations(ownRoleState, roleState, condition).build();
        action.setOperation(operations);

        return Maybe.create(emitter -> {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            SeatUpUserProfileModel profile = config.getApplyInfo();
            LinearLayout root = createContent(config, isNewcomer, emotionTest);
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (!config.isCurrentUser() && (baseInfo == null || !baseInfo.isFollow())) {
                addButton(buttons, context.getString(R.string.live_room_card_follow),
                        v -> emitter.onSuccess(new ConfirmResult(UserCardAction.Type.FOLLOW_USER)));
            }
            addButton(buttons, context.getString(R.string.live_room_card_home),
                    v -> emitter.onSuccess(new ConfirmResult(UserCardAction.Type.USER_HOME)));
            if (profile != null && listener != null) {
                addButton(buttons, context.getString(R.string.live_room_profile_tarot),
                        v -> listener.onOpenTarot(profile));
            }
            if (!action.getOperation().isEmpty()) {
                addButton(buttons, context.getString(R.string.live_room_user_seat_up_operation_more),
                        v -> emitter.onSuccess(new ConfirmResult(null)));
            }
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            Dialog card = dialog;
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && card.isShowing()) {
                    card.dismiss();
                }
            };
            dialog.setOnDismissListener(d -> {
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().removeObserver(observer);
                }
                if (profile != null && listener != null) {
                    listener.onDismiss();
                }
                emitter.onComplete();
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(observer);
            }
            dialog.show();
        });
    }

    private LinearLayout createContent(UserCardDialog.CardConfig config, boolean isNewcomer,
                                       RoomUserStatusModel.EmotionTest emotionTest) {
        int pad = DensityUtils.dp2px(context, 16f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        RoomUserStatusModel.BaseInfoBean baseInfo = config.getBaseInfo();
        if (baseInfo != null) {
            ImageView avatar = new ImageView(context);
            int size = DensityUtils.dp2px(context, 64f);
            root.addView(avatar, new LinearLayout.LayoutParams(size, size));
            ImageLoader.getInstance().displayImage(context, baseInfo.getAvatar(), avatar, R.drawable.base_avatar_round);
            root.addView(text(baseInfo.getNickname(), 17));
            root.addView(text(context.getString(R.string.live_room_card_counts,
                    valueOf(baseInfo.getCare()), valueOf(baseInfo.getFans()), "0", "0"), 13));
        }
        if (isNewcomer) {
            root.addView(text(context.getString(R.string.live_room_user_newcomer), 13));
        }
        if (emotionTest != null && !TextUtils.isEmpty(emotionTest.getTitle())) {
            root.addView(text(emotionTest.getTitle(), 13));
            if (!TextUtils.isEmpty(emotionTest.getResult())) {
                root.addView(text(emotionTest.getResult(), 13));
            }
        }
        return root;
    }

    private void addButton(LinearLayout buttons, CharSequence label, View.OnClickListener click) {
        TextView button = text(label, 15);
        button.setOnClickListener(click);
        buttons.addView(button, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 44f), 1f));
    }

    private static String valueOf(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    private TextView text(CharSequence value, int sp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sp);
        view.setText(value);
        return view;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
