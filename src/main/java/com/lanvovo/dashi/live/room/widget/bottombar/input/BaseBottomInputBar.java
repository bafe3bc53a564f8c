/*
 * Builds the message input of a live room's bottom bar and locks or unlocks it from the room's
 * forbid setting. init runs in a fixed order: it stores the context and bar, applies full-screen
 * layout, and inflates the input into the DynamicBar. It then lets subclasses add views, items and
 * buttons through empty hook methods, reads the forbid type from the LiveRoomManager view model,
 * and sends the computed input width to the input as a toolbox action. The forbid flags and the
 * input's click listener and hint are shared state, switched between a send-to-listener mode and a
 * blocked mode that only shows a toast.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.RoomRoleHolder;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarExtraListener;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.toolbox.action.InputWidthAction;
import com.lanvovo.dashi.live.room.widget.toolbox.action.ToolboxAction;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.contextprovider.ContextProvider;
import com.talvavan.lingjidashi.base.lib.listener.BaseClickListener;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.DensityUtil;
import oms.mmc.util.SafeClickListener;

public abstract class BaseBottomInputBar implements InputBar {

    /**
     * Set in init and cleared by release, so every method that reaches the bar must run between
     * those two calls.
     */
    private DynamicBar bottomBar;

    private LifecycleOwner lifecycleOwner;

    private Context context;

    private BottomBarListener listener;

    /**
     * Last forbid type read from the room; it stays null until the first applyForbidType, so no
     * change toast appears on that first call.
     */
    private String forbidType;

    /**
     * Mirrors the last speakForbidden call; the toggle button's click handler reads it on each
     * click.
     */
    private boolean isSpeakForbidden;

    /**
     * Whether the input's listener and hint are the room's forbid ones (set by setForbidden), which
     * lifting the room's forbid puts back; a bar's own updateForbidden stays.
     */
    private boolean forbidApplied;

    protected boolean isFullScreen;
    /**
     * The same as isFullScreen, under the name the item bars read it by.
     */
    protected boolean fullScreen;
    private BottomBarCallback callback;
    private BottomBarExtraListener extraListener;

    private TextView msgInput;

    private FrameLayout msgInputContainer;

    /**
     * The input must exist before applyForbidType, because setForbidden swaps the input's listener
     * and hint. The width is posted only after bindBar, so the right-side view count includes the
     * buttons the subclass has added.
     */
    @CallSuper
    @Override
    public void init(final Context context,
                     final LifecycleOwner lifecycleOwner,
                     final DynamicBar bottomBar,
                     final RoomBottomEditInputBar msgInput, boolean floatStyle) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.bottomBar = bottomBar;
        this.isFullScreen = floatStyle;
        this.fullScreen = floatStyle;
        fullScreen();
        initMsgInput(bottomBar);
        initRoomBar();
        bindBar(bottomBar);
        applyForbidType();
        postToolboxEvent(getInputWidth());
        if (shouldInitToggle()) {
            initToggleInput();
        }
    }

    /**
     * Adds the bar's own views, then its items, then its buttons.
     */
    protected void bindBar(DynamicBar bottomBar) {
        // Each hook is empty here, so a subclass overrides only the steps it needs.
        setupViews();
        setupBar(bottomBar);
        addBarButtons(bottomBar);
    }

    protected void setupViews() {
    }

    protected void setupBar(DynamicBar bar) {
    }

    protected void addBarButtons(DynamicBar bar) {
    }

    /**
     * Whether the bar has a microphone button.
     */
    protected boolean shouldShowMic() {
        return false;
    }

    /**
     * Every bar reports one role, under one of these two names; each bar overrides one of them.
     */
    @Override
    public UserRoleEnum getUserRole() {
        return getRole();
    }

    @Override
    public UserRoleEnum getRole() {
        return getUserRole();
    }

    /**
     * By default the delegate of the items is the listener of the message input.
     */
    @Override
    public void setDelegate(BottomBarListener delegate) {
        setListener(delegate);
    }

    @Override
    public void setListener(BottomBarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setExtraListener(BottomBarExtraListener listener) {
        this.extraListener = listener;
    }

    public BottomBarExtraListener getExtraListener() {
        return extraListener;
    }

    /**
     * Same as createRewardView, and it sizes the params it is given.
     */
    public LottieAnimationView toImageView(RelativeLayout.LayoutParams params) {
        return createRewardView(params);
    }

    public ImageView createIconView(Context context) {
        // Builds the view from fresh item layout params from the bar; the context argument is not
        // read.
        return createRewardView(getBottomBar().createItemLayoutParams());
    }

    /**
     * Clearing forbidApplied first means a later setForbidden(false) leaves this bar's own block
     * in place and does not put back the default listener and hint.
     */
    protected void updateForbidden(boolean isForbidden, InputInterceptContainer.InputInterceptor interceptor) {
        forbidApplied = false;
        speakForbidden(isForbidden, interceptor);
    }

    protected void initRoomBar() {
        bottomBar.initBar();
    }

    /**
     * Maps the forbid type to a lock state. With "all" everyone is blocked. With "ordinary" the
     * user is blocked unless the role holder reports isOrdinaryAllowed(). With any other value,
     * including "off", the input is unlocked. If there is no view model or no room info, nothing
     * changes.
     */
    private void applyForbidType() {
        LiveRoomManager manager = LiveRoomManager.getInstance();
        LiveRoomViewModel viewModel = manager.getViewModel();
        IMRoomInfoModel roomInfoModel = null;
        RoomRoleHolder roleHolder = null;
        if (viewModel != null) {
            RoomInformationModel model = viewModel.getRoomInformationLiveData();
            if (model != null) {
                roomInfoModel = model.getRoomInfo();
            }
            roleHolder = viewModel.getUserRoleLiveData();
        }
        if (roomInfoModel != null) {
            String forbid = roomInfoModel.getForbidType();
            // Only notify when the forbid type changed after it was known before
            if (!TextUtils.isEmpty(forbidType) && !forbidType.equals(forbid)) {
                switch (forbid) {
                    case "all":
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_all_success));
                        break;
                    case "off":
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_close_success));
                        break;
                    case "ordinary":
                        ToastUtil.showToast(getContext(), getContext().getString(R.string.live_room_forbid_type_open_ordinary_success));
                        break;
                    default:
                        break;
                }
            }
            // Stored before the forbid is applied, so the next call compares against this value.
            forbidType = forbid;
            if ("all".equals(forbidType)) {
                setForbidden(true);
            } else if ("ordinary".equals(forbidType)) {
                // A null role holder counts as not allowed, so with "ordinary" and no role data
                // the input is locked.
                if (null != roleHolder && roleHolder.isOrdinaryAllowed()) {
                    setForbidden(false);
                } else {
                    setForbidden(true);
                }
            } else {
                setForbidden(false);
            }
        }
    }


    /**
     * Subclasses return true to get the extra toggle button added at the end of init.
     */
    protected boolean shouldInitToggle() {
        return false;
    }

    private void initToggleInput() {
        bottomBar.addImageBtn(R.drawable.live_room_bottom_bar_answer_btn, R.id.live_room_bottom_bar_toogle_input)
                .setOnClickListener(new BaseClickListener() {
                    @Override
                    public void onViewClick(View view) {
                        // The room owner is found by matching the room's uid to the signed-in
                        // user's uid; the owner passes even while speech is forbidden. An empty
                        // room uid leaves isOwner false.
                        RoomInformationModel roomInfoModel = LiveRoomManager.getInstance().getViewModel().getRoomInformationLiveData();
                        boolean isOwner = false;
                        if (roomInfoModel != null) {
                            IMRoomInfoModel roomInfo = roomInfoModel.getRoomInfo();
                            if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getUid())) {
                                isOwner = roomInfo.getUid().equals(UserCenter.getUid());
                            }
                        }
                        if (isSpeakForbidden && !isOwner) {
                            ToastUtil.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                            return;
                        }
                        if (listener != null) {
                            // Unlike the input's own click handler, this passes the bar, not the
                            // text view, to onInputClick.
                            listener.onInputClick(bottomBar);
                        }
                    }
                });
    }

    protected void fullScreen() {
        bottomBar.fullScreen();
    }

    @Override
    public String getInputText() {
        return msgInput.getText().toString();
    }

    @Override
    public void setInputText(String msg) {
        msgInput.setText(msg);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Calling this with false clears the flag; when the room's forbid had been applied, the default
     * click listener and hint are restored.
     */
    protected void setForbidden(boolean isForbidden) {
        // lifted is computed before forbidApplied is overwritten. For example, after
        // setForbidden(true) sets forbidApplied to true, setForbidden(false) gives lifted = true
        // and puts back the send listener and hint. Repeating setForbidden(false) gives lifted =
        // false and does nothing more.
        boolean lifted = !isForbidden && forbidApplied;
        forbidApplied = isForbidden;
        // speakForbidden only installs the blocking listener when the flag is true. With false it
        // just clears the flag, so the restore below is what reopens the input.
        speakForbidden(isForbidden, null);
        if (lifted) {
            msgInputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onInputClick(msgInput);
                    }
                }
            });
            msgInput.setHint(getContext().getString(R.string.live_room_talk_with_our));
        }
    }

    /**
     * While forbidden, each tap on the input shows the forbid toast and then calls the optional
     * interceptor instead of reaching the listener. The hint also changes to the forbidden text.
     */
    protected void speakForbidden(boolean isForbidden, final InputInterceptContainer.InputInterceptor interceptor) {
        isSpeakForbidden = isForbidden;
        if (isForbidden) {
            msgInputContainer.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    ToastUtil.showToastRes(getContext(), R.string.live_room_forbid_speak_tip);
                    if (interceptor != null) {
                        interceptor.onIntercept();
                    }
                }
            });
            msgInput.setHint(getContext().getString(R.string.live_room_forbid_now));
        }
    }

    protected void postToolboxEvent(int width) {
        postAction(new InputWidthAction(width));
    }

    /**
     * Each toolbox action receives both the container and the text view and chooses which of them
     * to change.
     */
    protected void postAction(ToolboxAction action) {
        action.execute(msgInputContainer, msgInput);
    }

    /**
     * Screen width minus the right-side buttons and the horizontal margins.
     */
    protected int getInputWidth() {
        // Worked example: a 1080 px screen, 120 px buttons and 3 right-side views, with 15 dp
        // being 45 px at density 3, gives 1080 − 360 − 90 = 630 px. The result can go below zero
        // when many buttons are added.
        int width = DensityUtils.getScreenWidth(ContextProvider.getInstance().getContext());
        int rightWidth = bottomBar.getImageBtnWidth();
        int inputWidth = width - rightWidth * bottomBar.getRightViewCount() - DensityUtil.dp2px(context, 15) * 2;
        String text = "本次设置输入框宽度为：" + inputWidth;
        return inputWidth;
    }

    @Override
    @CallSuper
    public void release() {
        // After release, getContext and getBottomBar return null, so no other method of the bar
        // should be called.
        context = null;
        bottomBar = null;
    }

    @Override
    public void setListener(BottomBarListener listener) {
        this.listener = listener;
    }

    public LottieAnimationView createRewardView(RelativeLayout.LayoutParams params) {
        // The passed params are changed in place to a 40 dp square with a 5 dp right margin, so
        // the caller's params object is changed too.
        LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
        params.height = DensityUtils.dp2px(getContext(), 40);
        params.width = DensityUtils.dp2px(getContext(), 40);
        params.setMargins(0, 0, DensityUtils.dp2px(getContext(), 5), 0);
        lottieAnimationView.setLayoutParams(params);
        lottieAnimationView.setImageResource(R.drawable.live_room_bottom_bar_reward_btn);
        return lottieAnimationView;
    }

    public Context getContext() {
        return context;
    }

    public DynamicBar getBottomBar() {
        return bottomBar;
    }

    private void initMsgInput(DynamicBar bottomBar) {
        // Inflating with bottomBar as the parent but without attaching lets the inflater build
        // layout params for that parent. Those params are cast to RelativeLayout.LayoutParams and
        // reused when the view is added under its fixed id.
        msgInputContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.live_room_msg_input, bottomBar, false);
        msgInput = msgInputContainer.findViewById(R.id.msg_input);
        msgInput.setHint(getContext().getString(R.string.live_room_talk_with_our));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgInputContainer.getLayoutParams();
        bottomBar.addBarView(msgInputContainer, R.id.live_room_bottom_bar_msg_input_view, lp);
        // The default mode: a tap forwards the text view to the listener if one is set.
        // setForbidden puts this same behaviour back when the room's forbid is lifted.
        msgInputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInputClick(msgInput);
                }
            }
        });
    }
}
