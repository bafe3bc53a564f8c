/*
 * Binds one row of a live-room user list from a RoomUserModel: rank, avatar, question, name,
 * gender, level and manager badge, plus which actions the viewer may take on that user. Each bind
 * reads the viewer's and the target's role states, decides whether the more button shows, and
 * wires two click streams, one on the row and one on that button. Both streams end when the same
 * holder is bound again, through the holder's rebound subject, and are also tied to the lifecycle
 * owner. Chosen actions reach a RoomUserActionListener, one callback per operation id.
 */
package com.lanvovo.dashi.live.room.user.item;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import me.drakeet.multitype.ItemViewBinder;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomUserModel;
import com.lanvovo.dashi.live.room.user.util.operation.OperationCondition;
import com.lanvovo.dashi.live.room.user.util.operation.UserOperationFactory;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.Router;
import com.talvavan.lingjidashi.base.lib.utils.AppBroadcastManager;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtil;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import mmc.image.ImageLoader;

/**
 * ItemViewBinder for RoomUserModel rows; the activity, listener and lifecycle owner it holds are
 * shared by every row it binds.
 */
public class RoomUserViewBinder extends ItemViewBinder<RoomUserModel, RoomUserViewBinder.ViewHolder> {

    private FragmentActivity activity;
    /**
     * May be null; the row click and the dialog dispatch both check it before calling.
     */
    private RoomUserActionListener operationListener;
    private LifecycleOwner lifecycleOwner;
    private ImageLoader imageLoader;
    /**
     * Read once at construction, so every later bind compares row uids against the uid current at
     * that moment.
     */
    private String currentUserId;
    /**
     * Looked up from the router by path and may be null; the self-avatar click checks it before
     * use.
     */
    private LoginService loginService;

    /**
     * Captures the image loader, current uid and login service once, so binds do no lookups of
     * their own except the level image loader.
     */
    public RoomUserViewBinder(FragmentActivity activity, LifecycleOwner lifecycleOwner, RoomUserActionListener listener) {
        this.activity = activity;
        this.operationListener = listener;
        this.lifecycleOwner = lifecycleOwner;

        this.imageLoader = ImageLoader.getInstance();
        this.currentUserId = UserCenter.getUid();
        this.loginService = (LoginService) Router.getService("/logins/main");
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated with attachToRoot false, as the list attaches the row itself.
        final View itemView = inflater.inflate(R.layout.live_room_user_item, parent, false);
        return new ViewHolder(inflater.getContext(), itemView);
    }

    /**
     * Runs for every bind, including a recycled holder, so each branch sets both the shown and
     * hidden state of its views instead of relying on what the previous model left.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RoomUserModel model) {
        // 排名
        if ((model.isShowRanking())) {
            holder.rankingText.setVisibility(View.VISIBLE);
            holder.rankingText.setText(String.valueOf(model.getRanking()));
        } else {
            holder.rankingText.setVisibility(View.GONE);
        }

        // True only when a user is logged in and the row's uid equals the stored uid; a logged-out
        // viewer never sees the self placeholder.
        boolean isSelfAvatar;
         // 是否是自己，默认在自己的头像上面压制一个图片，去到修改头像页面
        if (!UserCenter.isLogin()) {
            isSelfAvatar = false;
        } else if (model.getUid().equals(currentUserId)) {
            isSelfAvatar = true;
        } else {
            isSelfAvatar = false;
        }
        if (isSelfAvatar) {
            holder.selfAvatarHolder.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the avatar's space in the layout while the placeholder is shown.
            holder.avatarImage.setVisibility(View.INVISIBLE);
        } else {
            holder.selfAvatarHolder.setVisibility(View.INVISIBLE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            // Only other users' avatars are loaded; the viewer's own row makes no image request.
            imageLoader.display(activity, model.getAvatar(), holder.avatarImage, -1);
        }

        // 问题
        String questionString = model.getQuestion();
        // A null or empty question hides the text with GONE, so the row takes no space for it.
        if (!TextUtils.isEmpty(questionString)) {
            holder.questionText.setVisibility(View.VISIBLE);
            holder.questionText.setText(questionString);
        } else {
            holder.questionText.setVisibility(View.GONE);
        }

        // 名字
        holder.nameText.setText(model.getNickname());

        // 性别
        if (User.isMale(model.getSex())) {
            holder.genderImage.setVisibility(View.VISIBLE);
            holder.genderImage.setImageResource(R.drawable.live_room_user_sex_male);
        } else if (User.isFemale(model.getSex())) {
            holder.genderImage.setVisibility(View.VISIBLE);
            holder.genderImage.setImageResource(R.drawable.live_room_user_sex_female);
        } else {
            holder.genderImage.setVisibility(View.GONE);
        }

        // 等级
        if (model.isSecret()) {
            // Runs after the gender block, so a secret user has the gender icon hidden even when a
            // male or female sex made it visible above; the level image is hidden too.
            holder.genderImage.setVisibility(View.GONE);
            holder.levelImage.setVisibility(View.GONE);
        } else {
            holder.levelImage.setVisibility(View.VISIBLE);
            // The level image is loaded only for users who are not secret.
            ImageLoader.getInstance().displayImage(activity, model.getLevelImage(), holder.levelImage, 0);
        }

        // 场控标志
        if (model.isRoomManager()) {
            holder.managerSymbol.setVisibility(View.VISIBLE);
        } else {
            holder.managerSymbol.setVisibility(View.GONE);
        }

        // Self describes the viewing user and target the row's user; both states feed the button
        // rules, the row-click filter and the operation factory.
        final UserRoleState selfRoleType = model.getSelfRoleType();
        selfRoleType.getRole();
        final UserRoleState targetRoleType = model.getTargetRoleType();
        final UserRoleEnum targetRole = targetRoleType.getRole();

        boolean isShowActions;  // 是否显示操作按钮
        boolean isTeacher;  // 是否是老师
        final boolean selfCanManage = selfRoleType.isEnabled();
        final boolean targetCanManage = targetRoleType.isEnabled();
        isTeacher = UserRoleEnum.TEACHER == selfRoleType.getRole();
        // 我不是老师，也没有管理权限
        if (!isTeacher && !selfCanManage) {
            // First case: the viewer is not a TEACHER and its state is not enabled, so there are
            // no actions, whatever the target is.
            holder.moreButton.setVisibility(View.GONE);
            isShowActions = false;
        }
        // 我和对方都有管理权限
        else if (selfCanManage && targetCanManage) {
            // Both sides enabled hides the button even for a teacher: a teacher with isEnabled
            // true viewing an enabled target lands here, not in the else branch.
            holder.moreButton.setVisibility(View.GONE);
            isShowActions = false;
        } else {
            // Remaining cases: the viewer is a teacher or enabled and not both sides are enabled;
            // for example a teacher whose state is not enabled still reaches here when the target
            // is enabled.
            holder.moreButton.setVisibility(View.VISIBLE);
            isShowActions = true;
        }

        // 点击资料
        final boolean finalIsSelfAvatar = isSelfAvatar;
        final boolean finalIsTeacher = isTeacher;
        // Emitting before the new subscriptions ends, through takeUntil, the click streams from
        // this holder's previous bind; a PublishSubject does not replay, so the streams created
        // next stay live. Without it a recycled row would keep firing callbacks for its old model.
        holder.rebound.onNext(Boolean.TRUE);
        RxUtil.clicks(holder.itemView)
                .takeUntil(holder.rebound)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(@NonNull Object o) throws Exception {
                        // Row taps pass only when the target holds one of the three seat roles and
                        // its state is not enabled; any other target, such as an enabled user on a
                        // seat, ignores the tap.
                        return (UserRoleEnum.SEAT_QUEUE_FIRST_USER == targetRole || UserRoleEnum.SEAT_UP_USER == targetRole || UserRoleEnum.SEAT_QUEUE_USER == targetRole)
                                && !targetCanManage;
                    }
                })
                .as(RxLifecycleUtil.bind(lifecycleOwner))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // The viewer's own row opens the avatar change page through the login
                        // service.
                        if (finalIsSelfAvatar){  // 点击自己头像
                            if (loginService != null){
                                loginService.routerUserAvatarModify(activity,true,false,false);
                            }
                        }else {  // 点击别人头像
                            // A teacher or enabled viewer gets the profile callback; any other
                            // viewer instead posts a broadcast action carrying the uid and secret
                            // flag as extras.
                            if (finalIsTeacher || selfCanManage){  // 是老师或者是管理员
                                if (operationListener != null) {
                                    operationListener.onWatchProfile(model);
                                }
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("extra_u_id", model.getUid());
                                intent.putExtra("extra_is_secret", model.isSecret());
                                AppBroadcastManager.post("action_show_user_operate_dialog", intent);  // 显示选择弹窗
                            }
                        }
                    }
                });

        // Copy for the predicate below, which needs an effectively final value.
        final boolean showActions = isShowActions;

        // 点击更多
        RxUtil.clicks(holder.moreButton)
                .takeUntil(holder.rebound)
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(@NonNull Object o) throws Exception {
                        // Drops taps whenever the button was decided hidden for this bind.
                        return showActions;
                    }
                })
                .flatMap(new Function<Object, ObservableSource<List<OperationModel>>>() {
                             @Override
                             public ObservableSource<List<OperationModel>> apply(@NonNull Object o) throws Exception {
                                 // Each tap rebuilds the operation list from the current role
                                 // states and a condition backed by the model: hasLink and
                                 // isGroupUserForbid come from the model, while isOption3 through
                                 // isOption7 always answer false.
                                 return Observable.just(
                                         new UserOperationFactory(holder.getContext())
                                                 .createOperations(selfRoleType, targetRoleType, new OperationCondition() {
                                                     @Override
                                                     public boolean hasLink() {
                                                         return model.hasLink();
                                                     }

                                                     @Override
                                                     public boolean isGroupUserForbid() {
                                                         return model.isGroupUserForbid();
                                                     }

                                                     @Override
                                                     public boolean isOption3() {
                                                         return false;
                                                     }

                                                     @Override
                                                     public boolean isOption4() {
                                                         return false;
                                                     }

                                                     @Override
                                                     public boolean isOption5() {
                                                         return false;
                                                     }

                                                     @Override
                                                     public boolean isOption6() {
                                                         return false;
                                                     }

                                                     @Override
                                                     public boolean isOption7() {
                                                         return false;
                                                     }
                                                 })
                                                 .build());
                             }
                         }
                )
                .flatMap(new Function<List<OperationModel>, ObservableSource<OperationModel>>() {
                    @Override
                    public ObservableSource<OperationModel> apply(@NonNull List<OperationModel> items) throws Exception {
                        // A new dialog is built per tap; whatever its observe() emits flows on as
                        // the chosen operation.
                        final OperationDialogBuilder dialog = new OperationDialogBuilder(activity, lifecycleOwner);
                        dialog.setOperations(items);
                        return dialog.observe();
                    }
                })
                .filter(new Predicate<OperationModel>() {
                    @Override
                    public boolean test(@NonNull OperationModel item) throws Exception {
                        // Choices are dropped when no listener is set, so the dispatch below calls
                        // it without its own null check.
                        return operationListener != null;
                    }
                })
                .as(RxLifecycleUtil.bind(lifecycleOwner))
                .subscribe(new Consumer<OperationModel>() {
                    @Override
                    public void accept(@NonNull OperationModel item) throws Exception {
                        // Maps the operation's resource id to one listener callback, all with the
                        // bound model; an id not listed here is ignored.
                        final int id = item.getOperationId();
                        if (R.id.live_room_watch_profile == id) {
                            operationListener.onWatchProfile(model);
                        } else if (R.id.live_room_invitation_seat_up == id) {
                            operationListener.onInviteSeatUp(model);
                        } else if (R.id.live_room_ban_talk == id) {
                            operationListener.onBanTalk(model);
                        } else if (R.id.live_room_cancel_ban_talk == id) {
                            operationListener.onCancelBanTalk(model);
                        } else if (R.id.live_room_please_leave_seat == id) {
                            operationListener.onPleaseLeaveSeat(model);
                        } else if (R.id.live_room_kick_out_queue == id) {
                            operationListener.onKickOutQueue(model);
                        } else if (R.id.live_room_jump_top_seat == id) {
                            operationListener.onJumpTopSeat(model);
                        } else if (R.id.live_room_setup_manager == id) {
                            operationListener.onSetupManager(model);
                        } else if (R.id.live_room_cancel_setup_manager == id) {
                            operationListener.onCancelSetupManager(model);
                        } else if (R.id.live_room_extra_time == id) {
                            operationListener.onExtraTime(model);
                        } else if (R.id.live_room_kick_out_room == id) {
                            operationListener.onKickOutRoom(model);
                        } else if (R.id.live_room_cancel_kick_out_room == id) {
                            operationListener.onCancelKickOutRoom(model);
                        }
                    }
                });
    }

    /**
     * Holds the row's views and the rebound subject that ends the previous bind's click streams.
     */
    protected static class ViewHolder extends RViewHolder {
        /**
         * Field initializers run after RViewHolder's constructor, so each view is looked up once
         * per holder rather than on every bind.
         */
        private final TextView rankingText = (TextView) findViewById(R.id.ranking);
        private final RCImageView avatarImage = (RCImageView) findViewById(R.id.avatar);
        private final ImageView selfAvatarHolder = (ImageView) findViewById(R.id.avatar_me_holder);
        private final TextView questionText = (TextView) findViewById(R.id.content);
        private final ImageView moreButton = (ImageView) findViewById(R.id.more);
        private final TextView nameText = (TextView) findViewById(R.id.name);
        private final ImageView levelImage = (ImageView) findViewById(R.id.level);
        private final ImageView genderImage = (ImageView) findViewById(R.id.sex);
        private final ImageView managerSymbol = (ImageView) findViewById(R.id.manager_symbol);
        private final ImageView freeGiftSymbol = (ImageView) findViewById(R.id.free_gift_symbol);
        /**
         * One subject per holder, lasting as long as the holder; each bind emits on it exactly
         * once before subscribing.
         */
        private final PublishSubject<Object> rebound = PublishSubject.create();

        public ViewHolder(@NonNull Context context, @NonNull View itemView) {
            super(context, itemView);
        }
    }

    /**
     * One callback per operation the more dialog can return; onWatchProfile is also called from a
     * row tap by a teacher or enabled viewer.
     */
    public interface RoomUserActionListener {

        void onWatchProfile(RoomUserModel model);

        void onInviteSeatUp(RoomUserModel model);

        void onBanTalk(RoomUserModel model);

        void onCancelBanTalk(RoomUserModel model);

        void onPleaseLeaveSeat(RoomUserModel model);

        void onKickOutQueue(RoomUserModel model);

        void onJumpTopSeat(RoomUserModel model);

        void onSetupManager(RoomUserModel model);

        void onCancelSetupManager(RoomUserModel model);

        void onExtraTime(RoomUserModel model);

        void onKickOutRoom(RoomUserModel model);

        void onCancelKickOutRoom(RoomUserModel model);
    }
}
