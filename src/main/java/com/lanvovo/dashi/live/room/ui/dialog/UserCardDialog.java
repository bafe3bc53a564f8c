package com.lanvovo.dashi.live.room.ui.dialog;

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
import com.lanvovo.dashi.live.room.model.RoomUserStatusModel;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import mmc.image.ImageLoader;

/**
 * A user's card in the room (the host's, from the top bar): avatar, name, title and counts, with
 * follow and home-page buttons. show() emits the action tapped; closing the card emits a cancel.
 */
public class UserCardDialog {

    /**
     * The card's data and which buttons it has.
     */
    public static class Builder {
        private String uid;
        private String roomId;
        private int sex;
        private boolean showChat;
        private String avatar;
        private String nickname;
        private String careCount;
        private String fansCount;
        private String liveCount;
        private String answerCount;
        private String jobTitle;
        private boolean showReport;
        private String academic;
        private boolean showFollow;
        private boolean follow;

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public Builder setShowChat(boolean showChat) {
            this.showChat = showChat;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setCareCount(String careCount) {
            this.careCount = careCount;
            return this;
        }

        public Builder setFansCount(String fansCount) {
            this.fansCount = fansCount;
            return this;
        }

        public Builder setLiveCount(String liveCount) {
            this.liveCount = liveCount;
            return this;
        }

        public Builder setAnswerCount(String answerCount) {
            this.answerCount = answerCount;
            return this;
        }

        public Builder setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setAcademic(String academic) {
            this.academic = academic;
            return this;
        }

        public Builder setShowFollow(boolean showFollow) {
            this.showFollow = showFollow;
            return this;
        }

        public Builder setFollow(boolean follow) {
            this.follow = follow;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getSex() {
            return sex;
        }

        public boolean isShowChat() {
            return showChat;
        }

        public boolean isShowReport() {
            return showReport;
        }
    }

    /**
     * A tap on the card.
     */
    public static class Action {
        private static final int CANCEL = 0;
        private static final int FOLLOW = 1;
        private static final int HOME_PAGE = 2;
        private static final int U_CENTER = 3;

        private final int what;
        private final String uid;

        Action(int what, String uid) {
            this.what = what;
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public boolean isCancel() {
            return what == CANCEL;
        }

        public boolean isFollow() {
            return what == FOLLOW;
        }

        public boolean isHomePage() {
            return what == HOME_PAGE;
        }

        public boolean isUCenter() {
            return what == U_CENTER;
        }
    }

    /**
     * Changes of the card's user made while the card is open (by the room's moderation).
     */
    public interface StateListener {
        void setForbidTalk(boolean forbidTalk);

        void setRoomManager(boolean roomManager);

        void setKickedOut(boolean kickedOut);

        void setKickOutCancelled(boolean cancelled);
    }

    /**
     * What the card of a user in the room may offer, worked out from the viewer's rights and the
     * user's status.
     */
    public static class CardConfig {
        private final boolean inSeat;
        private final boolean currentUser;
        private final boolean micOn;
        private final boolean cameraOn;
        private final boolean manageable;
        private final boolean owner;
        private final SeatUpUserProfileModel applyInfo;
        private final RoomUserStatusModel.BaseInfoBean baseInfo;
        private final String uid;
        private final String roomId;
        private final String liveId;
        private final String title;

        public CardConfig(boolean inSeat, boolean currentUser, boolean micOn, boolean cameraOn, boolean manageable, boolean owner,
                          SeatUpUserProfileModel applyInfo, RoomUserStatusModel.BaseInfoBean baseInfo,
                          String uid, String roomId, String liveId, String title) {
            this.inSeat = inSeat;
            this.currentUser = currentUser;
            this.micOn = micOn;
            this.cameraOn = cameraOn;
            this.manageable = manageable;
            this.owner = owner;
            this.applyInfo = applyInfo;
            this.baseInfo = baseInfo;
            this.uid = uid;
            this.roomId = roomId;
            this.liveId = liveId;
            this.title = title;
        }

        public boolean isInSeat() {
            return inSeat;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }

        public boolean isMicOn() {
            return micOn;
        }

        public boolean isCameraOn() {
            return cameraOn;
        }

        public boolean isManageable() {
            return manageable;
        }

        public boolean isOwner() {
            return owner;
        }

        public SeatUpUserProfileModel getApplyInfo() {
            return applyInfo;
        }

        public RoomUserStatusModel.BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public String getUid() {
            return uid;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getTitle() {
            return title;
        }
    }

    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    private final PublishSubject<Action> actions = PublishSubject.create();
    private Builder builder;
    private Dialog dialog;
    private TextView followView;

    public UserCardDialog(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public UserCardDialog setBuilder(Builder builder) {
        this.builder = builder;
        return this;
    }

    /**
     * Shows the card; emits each tap, and a cancel when the card is closed otherwise.
     */
    public Observable<Action> show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContent());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(d -> actions.onNext(new Action(Action.CANCEL, builder.uid)));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (lifecycleOwner != null) {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            };
            lifecycleOwner.getLifecycle().addObserver(observer);
            dialog.setOnDismissListener(d -> lifecycleOwner.getLifecycle().removeObserver(observer));
        }
        dialog.show();
        return actions;
    }

    private View createContent() {
        int pad = DensityUtils.dp2px(context, 16f);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        ImageView avatar = new ImageView(context);
        int size = DensityUtils.dp2px(context, 64f);
        root.addView(avatar, new LinearLayout.LayoutParams(size, size));
        ImageLoader.getInstance().displayImage(context, builder.avatar, avatar, R.drawable.base_avatar_round);

        root.addView(text(builder.nickname, 17));
        String title = TextUtils.isEmpty(builder.jobTitle) ? builder.academic : builder.jobTitle;
        if (!TextUtils.isEmpty(title)) {
            root.addView(text(title, 13));
        }
        root.addView(text(context.getString(R.string.live_room_card_counts,
                valueOf(builder.careCount), valueOf(builder.fansCount), valueOf(builder.liveCount), valueOf(builder.answerCount)), 13));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (builder.showFollow) {
            followView = text(context.getString(builder.follow ? R.string.live_room_card_followed : R.string.live_room_card_follow), 15);
            followView.setOnClickListener(v -> {
                if (!builder.follow) {
                    actions.onNext(new Action(Action.FOLLOW, builder.uid));
                }
            });
            buttons.addView(followView, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 44f), 1f));
        }
        TextView home = text(context.getString(R.string.live_room_card_home), 15);
        home.setOnClickListener(v -> actions.onNext(new Action(Action.HOME_PAGE, builder.uid)));
        buttons.addView(home, new LinearLayout.LayoutParams(0, DensityUtils.dp2px(context, 44f), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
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

    public void setFollow(boolean follow) {
        if (builder != null) {
            builder.follow = follow;
        }
        if (followView != null) {
            followView.setText(follow ? R.string.live_room_card_followed : R.string.live_room_card_follow);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
