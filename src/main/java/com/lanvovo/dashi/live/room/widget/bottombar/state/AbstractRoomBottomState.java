/*
 * Builds and maintains the live room's bottom control bar for one concrete bar state. init stores
 * the context, owner and bar, resets the bar and inflates the message input. It then lets
 * subclasses add entries, the shop cart and buttons through hook methods, and finally applies the
 * room's forbid-speak state, the bar height, the input width and, optionally, an answer button.
 * The forbid state comes from LiveRoomManager's view model: the room info's forbid type and host
 * flag, plus the user's role state. setForbidSpeak swaps the input's click listener and hint, and
 * forbidApplied records that this must be undone later. Input and button taps go to bottomBarFlags
 * or bottomBarListener, and methods touching the bar or input expect init to have run and release
 * not yet.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.state;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.LiveRoomViewModel;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.widget.InputInterceptContainer;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarContext;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarFlags;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarListener;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarStatus;
import com.lanvovo.dashi.live.room.widget.bottombar.BottomBarView;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.talvavan.lingjidashi.base.lib.activityprovider.ActivityProvider;
import com.talvavan.lingjidashi.base.lib.config.OnlineConfig;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;
import com.talvavan.lingjidashi.base.lib.core.UserCenter;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

import oms.mmc.util.ScreenUtil;
import oms.mmc.util.SingleClickListener;

/**
 * 房间底部控制条抽象状态类
 *
 */
public abstract class AbstractRoomBottomState implements RoomBottomState {

    /**
     * Receives star and enter-room events; it is set by either setBottomBar overload, and while it
     * is null those taps do nothing.
     */
    protected BottomBarListener bottomBarListener;
    /**
     * Mirrored into bottomBarFlags by setReady whenever flags are present.
     */
    private boolean ready;
    private Context context;
    /**
     * 底部控制条
     */
    private DynamicBar dynamicBar;
    private LifecycleOwner lifecycleOwner;
    /**
     * 输入框
     */
    private FrameLayout inputContainer;
    /**
     * 消息输入框
     */
    private TextView inputView;

    /**
     * Set from init's ready argument; initStarButton adds the star only when this is true.
     */
    boolean starEnabled;
    /**
     * The last value requested through setForbidSpeak, before the host override is applied; the
     * answer button and bindInterceptContainer read it.
     */
    private boolean forbidden;
    /**
     * Package-visible; written by setInputWidth.
     */
    int inputWidth;
    /**
     * Set from init's initVisible and afterwards from applyFlags.
     */
    boolean visible;

    /**
     * Gets message-input and answer-button taps plus ready changes; every use checks for null
     * first.
     */
    private BottomBarFlags bottomBarFlags;

    /**
     * The forbid type seen on the previous update; it stays empty until the first room info
     * arrives, so that first read shows no toast.
     */
    private String forbidType;

    /**
     * True while the forbidden listener and hint are installed, so the normal ones are put back
     * once and only after they were replaced.
     */
    private boolean forbidApplied;

    private void clearInputBar() {
        dynamicBar.clearViews();
    }

    /**
     * Reads the room info and role state from the view model and turns the forbid type into a
     * setForbidSpeak call; it does nothing while either the view model or the room info is
     * missing.
     */
    private void updateForbidState() {
        RoomInformationModel roomInformationLiveData = null;
        UserRoleState userRoleState = null;
        LiveRoomViewModel liveRoomViewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();

        if (liveRoomViewModel != null) {
            roomInformationLiveData = liveRoomViewModel.getRoomInformationLiveData();
            userRoleState = liveRoomViewModel.getUserRoleLiveData();
        }

        IMRoomInfoModel value = null;
        if (roomInformationLiveData != null) {
            value = roomInformationLiveData.getRoomInfo();
        }

        if (value != null) {
            String forbidType = value.getForbidType();

            // A toast appears only when an earlier type was stored and the new one differs, e.g.
            // "off" then "all" shows the open-all success text.
            if (!TextUtils.isEmpty(this.forbidType) && !this.forbidType.equals(forbidType)) {
                // 已经被赋值过了，需要提示操作成功
                switch (forbidType) {
                    case "off":
                        ToastUtil.showText(getContext(),
                                getContext().getString(R.string.live_room_forbid_type_close_success));
                        break;
                    case "ordinary":
                        ToastUtil.showText(getContext(),
                                getContext().getString(R.string.live_room_forbid_type_open_ordinary_success));
                        break;
                    case "all":
                        ToastUtil.showText(getContext(),
                                getContext().getString(R.string.live_room_forbid_type_open_all_success));
                        break;
                    default:
                        break;
                }
            }
            this.forbidType = forbidType;
            // "all" forbids everyone but the host; "ordinary" forbids unless the role state is
            // enabled; any other type lifts the restriction, e.g. "ordinary" with no role state
            // gives setForbidSpeak(true).
            if ("all".equals(forbidType) && !value.isHost()) {
                setForbidSpeak(true);
            } else if ("ordinary".equals(forbidType)) {
                if (userRoleState != null && userRoleState.isEnabled()) {
                    setForbidSpeak(false);
                } else {
                    setForbidSpeak(true);
                }
            } else {
                setForbidSpeak(false);
            }
        }
    }

    private void initMsgInput(DynamicBar bar) {
        // Inflated with the bar as parent but not attached, so the item gets layout params from
        // the bar; the cast below relies on those being RelativeLayout params.
        FrameLayout item = (FrameLayout) LayoutInflater.from(context).inflate(getLayoutResId(), bar, false);
        TextView inputBar = (TextView) item.findViewById(R.id.msg_input);
        inputBar.setHint(getContext().getString(R.string.live_room_talk_with_our));
        this.inputContainer = item;
        this.inputView = inputBar;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) item.getLayoutParams();
        bar.addItemView(item, R.id.live_room_bottom_bar_msg_input_view,
                layoutParams);

        // The normal tap hands the input view to bottomBarFlags; setForbidSpeak installs the same
        // behaviour again when a restriction is lifted.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomBarFlags != null) {
                    bottomBarFlags.onMessageInputClick(inputView);
                }
            }
        });

        inputView.setBackgroundResource(R.drawable.live_room_bottom_bar_msg_video_input);
    }

    protected void addInputBarItem(InputStyles.Style item) {
        // Lets a style change the container and the input view together.
        item.apply(inputContainer, inputView);
    }

    protected void setInputPadding(int padding) {
        // Sets equal left and right padding and keeps the current top and bottom padding.
        inputView.setPadding(padding,
                inputView.getPaddingTop(),
                padding,
                inputView.getPaddingBottom());
    }

    /**
     * Records the requested state, then forces the local value to false for the host, so forbidden
     * still holds the request while the host's input stays usable.
     */
    protected void setForbidSpeak(boolean enabled, InputInterceptContainer.OnInterceptListener inputStrategyListener) {
        forbidden = enabled;

        LiveRoomViewModel liveRoomViewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
        if (liveRoomViewModel != null) {
            RoomInformationModel roomInformationLiveData = liveRoomViewModel.getRoomInformationLiveData();
            if (roomInformationLiveData != null) {
                IIMBaseModel roomInfo = roomInformationLiveData.getRoomInfo();
                if (roomInfo != null && roomInfo.isHost()) {
                    enabled = false;
                }
            }
        }

        // Teachers keep the normal input even when forbidden. When the restriction is lifted, the
        // listener and hint set in initMsgInput are put back.
        if (enabled && !UserRoleEnum.TEACHER.equals(getRole())) {
            // 禁言
            forbidApplied = true;
            // Each tap shows the forbid tip and then notifies the interceptor, if one was passed
            // in.
            inputContainer.setOnClickListener(new SingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    ToastUtil.showTextRes(getContext(), R.string.live_room_forbid_speak_tip);
                    if (inputStrategyListener != null) {
                        inputStrategyListener.onIntercept();
                    }
                }
            });
            inputView.setHint(getContext().getString(R.string.live_room_forbid_now));
        } else if (forbidApplied) {
            forbidApplied = false;
            inputContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomBarFlags != null) {
                        bottomBarFlags.onMessageInputClick(inputView);
                    }
                }
            });
            inputView.setHint(getContext().getString(R.string.live_room_talk_with_our));
        }
    }

    protected void setForbidSpeak(boolean enabled) {
        setForbidSpeak(enabled, null);
    }

    protected void setInputClickListener(InputInterceptContainer.OnInterceptListener listener) {
        // Replaces whatever listener the container had; a later forbid change can replace this one
        // again.
        inputContainer.setOnClickListener(new ClickListeners.InputClickListener() {
            @Override
            public void onInputClick(View view) {
                if (listener != null) {
                    listener.onIntercept();
                }
            }
        });
    }

    protected void addInputBarItem(int width) {
        // Wraps a plain pixel width in a WidthStyle.
        addInputBarItem(new InputStyles.WidthStyle(width));
    }


    /**
     * Adds the answer button; at tap time it treats the user as host when the room owner's uid
     * equals the current user's uid, and a forbidden non-host gets only the tip.
     */
    public void initAnswerButton() {
        ImageView imageView =
                dynamicBar.addImageButton(R.drawable.live_room_bottom_bar_answer_btn,
                        R.id.live_room_bottom_bar_toogle_input);
        imageView.setOnClickListener(new ClickListeners.ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                LiveRoomViewModel liveRoomViewModel = LiveRoomManager.getInstance().getLiveRoomViewModel();
                RoomInformationModel roomInformationLiveData =
                        liveRoomViewModel == null ? null : liveRoomViewModel.getRoomInformationLiveData();
                // 是否是房主，房主不受说话权限限制
                boolean host = false;

                if (roomInformationLiveData != null) {
                    IMRoomInfoModel infoModel = roomInformationLiveData.getRoomInfo();
                    if (infoModel != null) {
                        String oninuid = infoModel.getUid();
                        if (!TextUtils.isEmpty(oninuid)) {
                            host = oninuid.equals(UserCenter.getUid());
                        }
                    }
                }

                if (forbidden && !host) {
                    ToastUtil.showTextRes(getContext(), R.string.live_room_forbid_speak_tip);
                } else if (bottomBarFlags != null) {
                    bottomBarFlags.onAnswerButtonClick(dynamicBar);
                }
            }
        });
    }

    /**
     * Adds the star icon only when the state was initialised with ready set to true; its taps go
     * to bottomBarListener.
     */
    protected void initStarButton() {
        if (starEnabled) {
            ImageView imageView =
                    getBottomBar().addIconButton(R.drawable.live_room_bottom_bar_star, R.id.live_room_bottom_bar_star);

            imageView.setOnClickListener(new ClickListeners.ButtonClickListener() {
                @Override
                public void onButtonClick(View v) {
                    if (bottomBarListener != null) {
                        bottomBarListener.onStarClick();
                    }
                }
            });
        }
    }


    /**
     * Changes the given params in place: 30dp square when isDashi, otherwise 32dp square, always
     * with a 5dp right margin, e.g. 32dp at density 3 gives 96px.
     */
    ImageView createRewardButton(RelativeLayout.LayoutParams params) {
        ImageView imageView = new ImageView(getContext());
        float height;
        if (AppConfig.getInstance().isDashi()) {
            height = 30;
        } else {
            LiveRoomManager.getInstance().getBottomButtonSize();
            height = 32;
        }
        params.height = DensityUtils.dp2px(getContext(), height);
        float width = 30;
        if (!AppConfig.getInstance().isDashi()) {
            LiveRoomManager.getInstance().getBottomButtonSize();
            width = 32;
        }
        params.width = DensityUtils.dp2px(getContext(), width);
        params.setMargins(0, 0, DensityUtils.dp2px(getContext(), 5), 0);
        imageView.setLayoutParams(params);
        imageView.setImageResource(AppConfig.getInstance().isDashi() ? R.drawable.live_dashi_room_bottom_bar_reward_btn : R.drawable.live_room_bottom_bar_reward_btn);
        return imageView;
    }


    public void showShopCartView() {
        // Looks the cart up by id in the bar and only changes its visibility.
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.VISIBLE);
    }

    public void hideShopCart() {
        getBottomBar().findViewById(R.id.live_room_bottom_bar_shopcart).setVisibility(View.GONE);
    }


    protected void resetBottomBar() {
        dynamicBar.reset();
    }


    /**
     * Called during init after the message input exists and before the input width is measured.
     * Views added here count toward getInputWidth. It adds the entries, the shop cart and the
     * buttons through the hooks below, in that order.
     */
    protected void initViewsInternal(DynamicBar bottomBar) {
        setupButtons();
        addShopCart();
        addButtons(bottomBar);
        addBarButtons(bottomBar);
    }

    /**
     * The items every bar starts with; by default the entries.
     */
    protected void setupButtons() {
        initEntries();
    }

    /**
     * The entries in front of the buttons; by default the star button.
     */
    protected void initEntries() {
        initStarButton();
    }

    /**
     * Removes the shop cart a previous state added; a state adding its own cart calls this first.
     */
    protected void addShopCart() {
        removeShopCart();
    }

    /**
     * Detaches the cart from its parent; does nothing after release or when no cart exists.
     */
    protected void removeShopCart() {
        if (dynamicBar == null) {
            return;
        }
        View cart = dynamicBar.findViewById(R.id.live_room_bottom_bar_shopcart);
        if (cart != null && cart.getParent() instanceof ViewGroup) {
            ((ViewGroup) cart.getParent()).removeView(cart);
        }
    }

    /**
     * Whether the room's service (shop cart) entry is turned on.
     */
    protected boolean isShopCartVisible() {
        // Reads the online switch and falls back to true when it is absent.
        return OnlineConfig.getInstance().getBooleanParam("enable_live_service", true);
    }

    /**
     * The state's own buttons.
     */
    protected void addButtons(DynamicBar bar) {
    }

    /**
     * Hook called after addButtons, still before the input width is measured.
     */
    protected void addBarButtons(DynamicBar bar) {
    }

    /**
     * The message input's width: the screen less the buttons.
     */
    protected int getBarWidth() {
        return getInputWidth();
    }

    /**
     * The bar's height: as laid out, or 50dp when the layout leaves it open.
     */
    protected int getBarHeight() {
        // Returns the laid-out height when it is positive; MATCH_PARENT and WRAP_CONTENT are
        // negative, so they fall back to 50dp.
        ViewGroup.LayoutParams lp = dynamicBar == null ? null : dynamicBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return lp.height;
        }
        return DensityUtils.dp2px(getContext(), 50);
    }

    protected void setBottomPadding(int padding) {
        // Changes only the bottom padding and keeps the other three sides.
        dynamicBar.setPadding(dynamicBar.getPaddingLeft(), dynamicBar.getPaddingTop(),
                dynamicBar.getPaddingRight(), padding);
    }

    /**
     * An override must inflate a FrameLayout root containing a TextView with id msg_input, because
     * initMsgInput casts both.
     */
    protected int getLayoutResId() {
        return R.layout.live_room_msg_input;
    }

    DynamicBar getBarContainer() {
        return dynamicBar;
    }

    ImageView createRewardIcon(RelativeLayout.LayoutParams params) {
        return createRewardButton(params);
    }

    ImageView createIconView(ViewGroup parent) {
        // The parent argument is not used; the button gets the bar's item layout params.
        return createRewardButton(dynamicBar.getItemLayoutParams());
    }

    /**
     * Applies the room's forbid state again, telling interceptContainer when a forbidden tap is
     * stopped.
     */
    protected void bindInterceptContainer(final InputInterceptContainer.InterceptListener interceptContainer) {
        // Reapplies the stored forbidden value, so whether a forbidden tap reaches
        // interceptContainer follows the room's current state.
        setForbidSpeak(forbidden, interceptContainer == null ? null : new InputInterceptContainer.OnInterceptListener() {
            @Override
            public void onIntercept() {
                interceptContainer.onIntercept();
            }
        });
    }

    public void setReady(boolean ready) {
        // Keeps the flag locally and passes it on to bottomBarFlags when those are set.
        this.ready = ready;
        if (bottomBarFlags != null) {
            bottomBarFlags.setReady(ready);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void applyFlags(BottomBarFlags flags) {
        // Copies only the visibility from the flags.
        visible = flags.isVisible();
    }

    @Override
    public void onFlagsChanged(BottomBarFlags flags) {
        applyFlags(flags);
    }

    @Override
    public void onReadyChanged(BottomBarStatus status) {
        setReady(status.isReady());
    }

    @Override
    public void setTitle(String title) {
        // The title becomes the input hint; a later forbid change may replace it.
        if (inputView != null) {
            inputView.setHint(title);
        }
    }

    @Override
    public void setBarHeight(int barHeight) {
        ViewGroup.LayoutParams lp = dynamicBar.getLayoutParams();
        // Non-positive heights and a bar without layout params are ignored.
        if (lp != null && barHeight > 0) {
            lp.height = barHeight;
            dynamicBar.setLayoutParams(lp);
        }
    }

    @Override
    public String getTag() {
        // Each subclass gets its own class name as its tag.
        return getClass().getSimpleName();
    }

    /**
     * Reads the room's forbid state again.
     */
    @Override
    public void refresh() {
        // Runs the same forbid update that init runs, including the change toast.
        updateForbidState();
    }

    public LifecycleOwner getLifecycleProvider() {
        return lifecycleOwner;
    }

    /**
     * The user entered the room; the listener is told.
     */
    public void onEnterRoom() {
        if (bottomBarListener != null) {
            bottomBarListener.onEnterRoom();
        }
    }

    @Override
    public void setBottomBar(BottomBarListener bottomBarListener) {
        this.bottomBarListener = bottomBarListener;
    }

    /**
     * The bar actions as a view of the room hands them over; they go where the listener's do.
     */
    public void setBottomBar(BottomBarView bottomBarView) {
        // Goes through the listener overload, so the view is stored and used as a
        // BottomBarListener.
        setBottomBar((BottomBarListener) bottomBarView);
    }

    public boolean isLoading() {
        return LiveRoomManager.getInstance().isLoading();
    }


    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }


    @Override
    @CallSuper
    public void init(Context context, LifecycleOwner owner, DynamicBar bottomBar, RoomBottomEditInputBar inputBar, boolean initVisible,
                     boolean ready) {
        // The ready argument becomes starEnabled, which decides whether the star is added.
        this.context = context;
        this.lifecycleOwner = owner;
        this.dynamicBar = bottomBar;
        this.visible = initVisible;
        this.starEnabled = ready;

        // The bar is reset before anything is added, so items from a previous state do not stay.
        resetBottomBar();

        // The input must exist before the hooks and the forbid update, since both use
        // inputContainer and inputView.
        initMsgInput(bottomBar);
        clearInputBar();

        initViewsInternal(bottomBar);

        // Runs after the views exist so the forbid listener and hint land on this state's input.
        updateForbidState();
        setBarHeight(getBarHeight());
        // Measured last, because getInputWidth subtracts one button width for each right-hand view
        // already added.
        addInputBarItem(getBarWidth());

        // The default returns false, so only subclasses that override it get the answer button.
        if (canShowMsgInput()) {
            initAnswerButton();
        }
    }

    @Override
    public void onReady(BottomBarContext flags) {

    }

    @Override
    public void setMessageText(String inputText) {
        // Fails if called before init has created the input.
        inputView.setText(inputText);
    }

    @Override
    public void setInputWidth(int inputWidth) {
        this.inputWidth = inputWidth;
    }

    @Override
    public void setBottomBarFlags(BottomBarFlags bottomBarFlags) {
        this.bottomBarFlags = bottomBarFlags;
    }

    /**
     * 获取输入的消息字符串
     */
    @Override
    public String getMessageText() {
        // Reads the text currently shown in the input view.
        return inputView.getText().toString();
    }

    /**
     * 输入框宽度
     */
    protected int getInputWidth() {
        // Screen width minus one button per right view plus one, minus 15dp on each side; e.g.
        // 1080px, 100px buttons, 3 right views and 45px for 15dp gives 1080 - 400 - 90 = 590.
        int margin = DensityUtils.getScreenWidth(ActivityProvider.getInstance().getCurrentActivity());
        int btnWidth = dynamicBar.getImageBtnWidth();
        int rightViewAmount = dynamicBar.getRightViewCount();
        int inputWidth =
                margin - ((rightViewAmount + 1) * btnWidth) - ScreenUtil.dp2px(context,
                        15.0F) * 2;
        new StringBuilder().append("本次设置输入框宽度为：").append(inputWidth);
        return inputWidth;
    }

    @Override
    @CallSuper
    public void release() {
        // Drops the context and bar, but the input views stay referenced; removeShopCart and
        // getBarHeight check for the missing bar, while most other bar methods would throw.
        context = null;
        dynamicBar = null;
    }

    protected boolean canShowMsgInput() {
        // Hook that decides whether init adds the answer button; false by default.
        return false;
    }

    DynamicBar getBottomBar() {
        return dynamicBar;
    }

    public Context getContext() {
        return context;
    }
}
