/*
 * Drives a live room's bottom toolbar and the text-entry bar that takes its place while the soft
 * keyboard is up. Behaviour is delegated to a swappable RoomBottomState. changeState installs one,
 * initialises it with the views, the lifecycle owner and room flags from the room information,
 * then gives it the shared BottomBarFlags and the stored button listener and input callback, so
 * listeners set earlier follow each new state. Unsent text lives in the current state, and
 * keyboard changes move it between the state and the edit bar. A lock flag stops keyboard changes
 * from showing the bar until show() is called, and the owner's ON_DESTROY tells the current state
 * to leave the room.
 */
package com.lanvovo.dashi.live.room.widget.bottombar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentCallback;
import com.lanvovo.dashi.live.room.widget.bottombar.state.DefaultBottomState;
import com.lanvovo.dashi.live.room.widget.bottombar.state.RoomBottomState;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * des  关于房间底部工具栏上下文
 */
public class RoomBottomBarContext implements LifecycleObserver, RoomComponentCallback, BottomBarContext {

    /**
     * Wrapper that initEditInputBar builds around the caller's listener; null until then, and
     * handed to each state that changeState installs.
     */
    private BottomBarListener editInputListener;
    /**
     * Flags object shared with the current state through attachStatePanel; setStatePanel can
     * replace it.
     */
    private BottomBarFlags statePanel;
    private Context context;
    /**
     * Null only until the constructor's first changeState call. Callbacks read it when they run,
     * so they follow later state swaps.
     */
    private RoomBottomState currentState;
    /** 限制底部栏展示 */
    private boolean isLocked;

    private LifecycleOwner owner;

    private DynamicBar bottomBar;
    private RoomBottomEditInputBar editInputBar;

    /**
     * Told after every changeState, including refreshState's re-application of the same state.
     */
    private StateListener stateListener;
    /**
     * Kept here so changeState can pass it to each new state; setInputCallback also pushes it to
     * the current one.
     */
    private BottomBarCallback inputCallback;
    /**
     * The click handler set in initStatePanel reads this at tap time, so setting it after
     * construction still takes effect.
     */
    private TalkClickListener talkClickListener;

    /**
     * For a component that hands over its page's handler: the page's activity (the context) is the
     * lifecycle owner.
     */
    public RoomBottomBarContext(Context context, android.os.Handler handler, View contentView) {
        // The cast throws ClassCastException when the context is not a LifecycleOwner.
        this(context, (LifecycleOwner) context, contentView);
    }

    public RoomBottomBarContext(Context context, LifecycleOwner lifecycleOwner, View contentView) {
        this.context = context;
        this.owner = lifecycleOwner;
        // Views must be bound first, because the next line calls into editInputBar.
        bindViews(contentView);
        editInputBar.setLifecycleOwner(lifecycleOwner);
        // Registering makes onLifecycleDestroy run when the owner is destroyed.
        this.owner.getLifecycle().addObserver(this);
        // The panel must exist before changeState, whose attachStatePanel hands it to the new
        // state.
        initStatePanel();
        DefaultBottomState roomBottomState = new DefaultBottomState();
        roomBottomState.setRole(UserRoleEnum.NORMAL_USER);
        // currentState is still null here, so this takes the first-call branch and leaves a
        // normal-user default state in place.
        changeState(roomBottomState);
    }

    private void attachStatePanel() {
        // Relies on currentState being non-null, which holds once the constructor has run.
        currentState.setStatePanel(statePanel);
    }

    private void initStatePanel() {
        statePanel = new BottomBarFlags();
        // Both flags start false, which also makes updateRewardButtonLayout(flags) pick the small
        // size.
        statePanel.setVisible(false);
        statePanel.setReady(false);
        statePanel.setInputClickHandler(new BottomBarFlags.InputClickHandler() {
            @Override
            public void onInputClick(View view) {
                // Taps are dropped while no listener has been set.
                if (talkClickListener != null) {
                    talkClickListener.onTalkClick(view);
                }
            }
        });
    }

    private void bindViews(View contentView) {
        bottomBar = contentView.findViewById(R.id.bottom_bar);
        editInputBar = contentView.findViewById(R.id.bottom_edit_bar);
    }

    public void setStatePanel(BottomBarFlags statePanel) {
        this.statePanel = statePanel;
        attachStatePanel();
    }

    public BottomBarFlags getBottomBarFlags() {
        return statePanel;
    }

    /**
     * Where taps on the "say something" input go.
     */
    public void setBottomBarListener(TalkClickListener listener) {
        this.talkClickListener = listener;
    }

    /**
     * Hides the bar until it is shown again.
     */
    public void clearBottomBar() {
        // Same as lockBar: keyboard changes are also ignored until show() clears the lock.
        lockBar();
    }

    /**
     * The keyboard came up or went down.
     */
    public void setKeyboardShown(boolean visible) {
        onSoftKeyBoardChange(visible);
        // The callback is told even when the lock makes onSoftKeyBoardChange ignore the change.
        if (inputCallback != null) {
            inputCallback.onKeyboardChanged(visible);
        }
    }

    /**
     * Sizes the reward button for the flags given: larger while the camera or mic is on.
     */
    public void updateRewardButtonLayout(BottomBarFlags flags) {
        ImageView rewardBtn = bottomBar.findViewById(R.id.live_room_bottom_bar_reward_btn);
        // Nothing changes when the button is missing or does not sit in a RelativeLayout.
        if (rewardBtn == null || !(rewardBtn.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        // Example: flags with visible true and ready false give 40 for both sides; null flags, or
        // both flags false, give 32. The value goes through DensityUtils.dp2px.
        boolean large = flags != null && (flags.isVisible() || flags.isReady());
        RelativeLayout.LayoutParams rewardBtnLp = (RelativeLayout.LayoutParams) rewardBtn.getLayoutParams();
        rewardBtnLp.height = DensityUtils.dp2px(context, large ? 40.0f : 32.0f);
        rewardBtnLp.width = DensityUtils.dp2px(context, large ? 40.0f : 32.0f);
        // The right margin is 5 in both sizes.
        rewardBtnLp.setMargins(0, 0, DensityUtils.dp2px(context, 5.0f), 0);
        rewardBtn.setLayoutParams(rewardBtnLp);
    }

    public void show() {
        // Clearing the lock lets keyboard changes drive the bar again.
        this.isLocked = false;
        setBarVisible(true);
    }

    public void setBarVisible(boolean isVisible) {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used on keyboard changes;
        // isLocked is not touched, so a locked bar stays deaf to the keyboard.
        bottomBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Swaps the bottom bar's behaviour to target. The first call only initialises it with both
     * room flags false. Later calls read the tarot and backpack flags from the room info (both
     * false while it is not loaded) and carry the unsent input text over to the new state.
     */
    public void changeState(RoomBottomState target) {
        // True only on the constructor's call, since nothing sets currentState back to null.
        if (currentState == null ? true : false) {
            currentState = target;
            currentState
                    .init(context, owner, bottomBar, editInputBar, false, false);
            currentState
                    .setBottomBar(getRoomViewModel().getRoomInformationLiveData().getRoomInfo().getLiveSphereType());
        } else {
            // Read before currentState is replaced so the old state's unsent text moves to the new
            // one; with refreshState the same object gets its own text back after init.
            String inputText = currentState.getInputText();
            currentState = target;
            RoomInformationModel value = getRoomViewModel().getRoomInformationLiveData();
            // Room information not loaded yet reads as an empty room: both room flags false.
            IMRoomInfoModel roomInfo = value == null ? new IMRoomInfoModel() : value.getRoomInfo();
            // Only a value of 1 counts as true; any other value reads as false.
            boolean signStatus = roomInfo.getIsTarot() == 1;
            boolean hasBackPack = roomInfo.getIsShowBackpack() == 1;
            currentState
                    .setBottomBar(roomInfo.getLiveSphereType());
            currentState.init(context, owner, bottomBar, editInputBar, signStatus, hasBackPack);
            currentState.setInputText(inputText);
        }
        // Listeners set before this state existed are passed on here, so callers need not set them
        // again after a swap.
        currentState.setEditInputListener(editInputListener);
        currentState.setInputCallback(inputCallback);
        // Gives the shared flags to the new state.
        attachStatePanel();
        if (stateListener != null) {
            stateListener.onStateChanged(currentState);
        }
    }

    /**
     * 打赏按钮布局的自适应
     */
    public void updateRewardButton() {
        ImageView rewardBtn = bottomBar.findViewById(R.id.live_room_bottom_bar_reward_btn);
        // Assumes the button exists in bottomBar and has RelativeLayout params.
        RelativeLayout.LayoutParams rewardBtnLp = (RelativeLayout.LayoutParams) rewardBtn.getLayoutParams();
        // 30 in compact mode, otherwise 32, for both height and width.
        rewardBtnLp.height = DensityUtils.dp2px(context, AppConfig.getInstance().isCompactMode() ? 30.0f : 32.0f);
        rewardBtnLp.width = DensityUtils.dp2px(context, !AppConfig.getInstance().isCompactMode() ? 32.0f : 30.0f);
        rewardBtnLp.setMargins(0, 0, DensityUtils.dp2px(context, 5.0f), 0);
        rewardBtn.setLayoutParams(rewardBtnLp);
        rewardBtn.setImageResource(R.drawable.live_room_bottom_bar_reward_btn);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * The listener of the bar's buttons, as initEditInputBar.
     */
    public void setStateListener(BottomBarListener listener) {
        initEditInputBar(listener);
    }

    /**
     * Told of every state change, as setStateListener.
     */
    public void setInputCallback(StateListener stateListener) {
        setStateListener(stateListener);
    }

    public void setInputCallback(BottomBarCallback inputCallback) {
        this.inputCallback = inputCallback;
        // Future states get it through changeState; the current one is updated now.
        if (currentState != null) {
            currentState.setInputCallback(inputCallback);
        }
    }

    public void initEditInputBar(BottomBarListener listener) {
        // A later call replaces both the wrapper and the send callback.
        editInputListener = new EditInputCallback(listener);
        editInputBar.setCallback(new RoomBottomEditInputBar.SendCallback() {
            @Override
            public void onSent() {
                // Clears the draft held by whichever state is current when the send completes.
                currentState.setInputText("");
            }

            @Override
            public Observable<Boolean> sendMessage(String message) {
                // Uses the raw listener rather than the wrapper, with the role of the state
                // current at send time.
                return listener
                        .checkAccess(message, currentState.getRole());
            }
        });
        if (currentState != null) {
            currentState.setEditInputListener(editInputListener);
        }
    }

    public void updateRewardButtonLayout() {
        ImageView rewardBtn = bottomBar.findViewById(R.id.live_room_bottom_bar_reward_btn);
        // Returns when the button is not found in bottomBar.
        if (bottomBar == null || rewardBtn == null) {
            return;
        }
        RelativeLayout.LayoutParams rewardBtnLp = (RelativeLayout.LayoutParams) rewardBtn.getLayoutParams();
        rewardBtnLp.height = DensityUtils
                .dp2px(context, AppConfig.getInstance().isCompactMode() ? 30.0f : 32.0f);
        rewardBtnLp.width = DensityUtils
                .dp2px(context, !AppConfig.getInstance().isCompactMode() ? 32.0f : 30.0f);
        rewardBtnLp.setMargins(0, 0, DensityUtils.dp2px(context, 5.0f), 0);
        rewardBtn.setLayoutParams(rewardBtnLp);
        rewardBtn.setImageResource(R.drawable.live_room_bottom_bar_reward_btn);
    }


    public void refreshState() {
        // Re-running changeState on the same state re-reads the room flags and live sphere type,
        // keeps the draft text and notifies the state listener.
        RoomBottomState state = getCurrentState();
        if (state != null) {
            changeState(state);
        }
    }

    public void onSoftKeyBoardChange(boolean isVisible) {
        System.out.println("notifySoftKeyBoardChange isLock = " + isLocked + " isVisible = " + isVisible);
        // While locked, keyboard changes leave both bars as they are.
        if (isLocked) {
            return;
        }
        System.out.println("notifySoftKeyBoardChange mCurrentState = " + (currentState == null));
        if (currentState != null) {
            if (isVisible) {
                // The edit bar takes the toolbar's place; the draft stored in the state is copied
                // in and the input is focused.
                bottomBar.setVisibility(View.GONE);
                editInputBar.setVisibility(View.VISIBLE);
                String inputText = currentState.getInputText();
                editInputBar.setInputText(inputText);
                editInputBar.requestInputFocus();
            } else {
                bottomBar.setVisibility(View.VISIBLE);
                editInputBar.setVisibility(View.GONE);
                // The typed text is saved back to the state so it survives the next keyboard show
                // or a state swap.
                String text = editInputBar.getInputText();
                currentState.setInputText(text);
            }
        }
    }

    public void lockBar() {
        // Until show() clears this, keyboard changes cannot bring the bar back.
        isLocked = true;
        setBarVisible(false);
    }

    public RoomBottomState getCurrentState() {
        return currentState;
    }

    public BottomBarListener getEditInputListener() {
        return editInputListener;
    }

    /**
     * One of VISIBLE, INVISIBLE or GONE, depending on whether setBarVisible or a keyboard change
     * set it last.
     */
    public int getBarVisibility() {
        return bottomBar.getVisibility();
    }

    /**
     * Same object that getBottomBarFlags returns.
     */
    public BottomBarFlags getStatePanel() {
        return statePanel;
    }

    public interface StateListener {
        void onStateChanged(RoomBottomState state);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    protected void onLifecycleDestroy() {
        // Lets the current state run its leave-room handling when the owner is destroyed.
        if (currentState != null) {
            currentState.onLeaveRoom();
        }
    }


    /**
     * Forwards each call to the listener given to initEditInputBar, returning its results, except
     * that showSetting may be dropped.
     */
    private class EditInputCallback implements BottomBarListener {
        private BottomBarListener listener;

        public EditInputCallback(BottomBarListener listener) {
            this.listener = listener;
        }

        @Override
        public void showShopCart(UserRoleEnum role) {
            listener.showShopCart(role);
        }

        @Override
        public void showConsult(UserRoleEnum role) {
            listener.showConsult(role);
        }

        @Override
        public void showMore(UserRoleEnum role) {
            listener.showMore(role);
        }

        @Override
        public void showReward(UserRoleEnum role) {
            listener.showReward(role);
        }

        @Override
        public void showShare(UserRoleEnum role) {
            listener.showShare(role);
        }

        @Override
        public Observable<Boolean> checkConsultAccess(UserRoleEnum role) {
            return listener.checkConsultAccess(role)
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean isSuccess) throws Exception {
                        }
                    });
        }

        @Override
        public void showVideoEntry(UserRoleEnum role) {
            listener.showVideoEntry(role);
        }

        @Override
        public void showAudioEntry(UserRoleEnum role) {
            listener.showAudioEntry(role);
        }

        @Override
        public void showGiftEntry(UserRoleEnum role) {
            listener.showGiftEntry(role);
        }

        @Override
        public void showBeautyEntry(UserRoleEnum role) {
            listener.showBeautyEntry(role);
        }

        @Override
        public void showMicEntry(UserRoleEnum role) {
            listener.showMicEntry(role);
        }

        @Override
        public void onEnterRoom() {
            listener.onEnterRoom();
        }

        @Override
        public void onLeaveRoom() {
            listener.onLeaveRoom();
        }

        @Override
        public void showInvite(UserRoleEnum role) {
            listener.showInvite(role);
        }

        @Override
        public Observable<Boolean> checkAccess(String content, UserRoleEnum role) {
            return listener.checkAccess(content, role);
        }

        @Override
        public void showChat(UserRoleEnum role) {
            listener.showChat(role);
        }

        @Override
        public void showPrivateChat(UserRoleEnum role) {
            listener.showPrivateChat(role);
        }

        @Override
        public void showRank(UserRoleEnum role) {
            listener.showRank(role);
        }

        @Override
        public void showSetting(UserRoleEnum role) {
            // Dropped while BaseLingJiFragment reports clicks as blocked.
            if (!BaseLingJiFragment.isClickBlocked()) {
                listener.showSetting(role);
            }
        }

        @Override
        public void showNotice(UserRoleEnum role) {
            listener.showNotice(role);
        }

        @Override
        public void showMute(UserRoleEnum role) {
            listener.showMute(role);
        }
    }
}
