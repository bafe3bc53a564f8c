/*
 * Holds typed references to the views of the layout resource it inflates, so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which resolves each
 * required child by id, wraps included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. Every reference sits in a final field, so a binding stays
 * tied to the one view tree it was built from, and a new tree needs a new bind call. Construction
 * is all-or-nothing: if any required id is absent, bind throws and no binding is returned.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.live.room.widget.SlideLayout;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.reward.drawer.IngotDrawer;
import com.talvavan.lingjidashi.base.databinding.BaseFakeStatusBarViewBinding;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;
import com.talvavan.lingjidashi.base.lib.view.SoftKeyBoardObserveLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements the ViewBinding contract. getRoot exposes the top view, and every other public field
 * is either a child view or a nested binding resolved once in bind. Instances can only come from
 * bind, because the constructor is private.
 */
public final class LiveRoomVideoFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it with its concrete layout type
     * rather than as a plain View.
     */
    @NonNull
    private final SoftKeyBoardObserveLayout rootLayout;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final ImageView background;

    @NonNull
    public final View bgView;

    /**
     * Not a view but the binding of an included sub-layout. bind finds the include's root view by
     * id and hands it to that binding's own bind, so the included layout's children are reached
     * through this object.
     */
    @NonNull
    public final LiveRoomBottomDynamicBarBinding bottomBar;

    @NonNull
    public final RoomBottomEditInputBar bottomEditBar;

    @NonNull
    public final SlideLayout centerContent;

    /**
     * Nested binding, built the same way as bottomBar.
     */
    @NonNull
    public final LiveDefaultWheatLayoutBinding clSeatUpLayout;

    /**
     * A ViewStub takes up no layout until it is inflated, and inflating removes it from the
     * hierarchy. After that, this field refers to a detached stub, a second inflate on it fails
     * because it has no parent, and the inflated view must be used instead. The same holds for the
     * other two ViewStub fields.
     */
    @NonNull
    public final ViewStub closeMicTipLayout;

    @NonNull
    public final ImageView dailyactivityFreeGift;

    /**
     * 分割
     */
    @NonNull
    public final View divider;

    /**
     * Nested binding, created from the fake_status_bar include.
     */
    @NonNull
    public final BaseFakeStatusBarViewBinding fakeStatusBar;

    /**
     * 浮空层
     */
    @NonNull
    public final FrameLayout flFlaot;

    @NonNull
    public final FrameLayout flHelloGuide;

    @NonNull
    public final FrameLayout flOnWheatContainer;

    @NonNull
    public final FrameLayout flSeatGuide;

    @NonNull
    public final LiveRoomFollowLayoutBinding followLayout;

    @NonNull
    public final FrameLayout foreshowOrOverLayout;

    @NonNull
    public final TextView freeChatTips;

    @NonNull
    public final ScrollHideLayout goodsLayout;

    /**
     * bind only finds this RecyclerView. It sets neither a layout manager nor an adapter, so the
     * list shows nothing until a caller supplies both.
     */
    @NonNull
    public final RecyclerView imList;

    @NonNull
    public final FrameLayout inputContainer;

    /**
     * 老师头像
     */
    @NonNull
    public final RCImageView ivTeacherAvatar;

    @NonNull
    public final FrameLayout liveRoomPbLayout;

    /**
     * 购物车问题
     */
    @NonNull
    public final ViewStub liveRoomShopcartAskQuestionVs;

    /**
     * 购物车默认服务
     */
    @NonNull
    public final ViewStub liveRoomShopcartDefaultServiceVs;

    /**
     * A TextureView can be drawn into only once its SurfaceTexture is available, which happens
     * after it is attached to a hardware-accelerated window. Having this reference right after
     * bind does not mean a surface exists yet.
     */
    @NonNull
    public final TextureView liveView;

    @NonNull
    public final LinearLayout llCloseCamera;

    /**
     * Nested binding for the ll_pk_container include.
     */
    @NonNull
    public final LiveRoomPkLayoutBinding llPkContainer;

    /**
     * Nested binding for the ll_teacher_on_wheat_container include.
     */
    @NonNull
    public final LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer;

    @NonNull
    public final NoticeFlowView noticeFlowView;

    @NonNull
    public final FrameLayout outContent;

    @NonNull
    public final PraiseLayout praiseLayout;

    @NonNull
    public final RoomQuestionLayout questionView;

    @NonNull
    public final FrameLayout redPacketLayout;

    @NonNull
    public final FrameLayout reservateContainer;

    @NonNull
    public final ReservateDanMuRoadView reservateDanMuRoadViewOne;

    @NonNull
    public final ReservateDanMuRoadView reservateDanMuRoadViewTwo;

    @NonNull
    public final RewardDanMuRoadView rewardDanMuRoadViewOne;

    @NonNull
    public final RewardDanMuRoadView rewardDanMuRoadViewTwo;

    @NonNull
    public final IngotDrawer rewardIngotDrawer;

    /**
     * Nested binding for the reward_ranking_bar_container include.
     */
    @NonNull
    public final LiveRoomRewardRankingBarBinding rewardRankingBarContainer;

    @NonNull
    public final ConstraintLayout slideContent;

    @NonNull
    public final RoomToolBoxDrawer toolBoxDrawer;

    /**
     * Nested binding for the top_bar include.
     */
    @NonNull
    public final LiveRoomTopBarBinding topBar;

    @NonNull
    public final BLTextView tvUnReadCount;

    @NonNull
    public final BaseDanMuRoadView userEnterDanMuRoadView;

    /**
     * Private, so bind is the only way to create an instance. It only copies already resolved
     * references into the final fields and does no lookups or checks of its own. The argument
     * order in bind must match this parameter list exactly. Many parameters share a type, most of
     * all the FrameLayout ones, so swapping two of them would still compile and would store the
     * wrong view under a field name.
     */
    private LiveRoomVideoFragmentBinding(@NonNull SoftKeyBoardObserveLayout rootView,
                                         @NonNull FrameLayout adLayout, @NonNull ImageView background,
                                         @NonNull View bgView, @NonNull LiveRoomBottomDynamicBarBinding bottomBar,
                                         @NonNull RoomBottomEditInputBar bottomEditBar,
                                         @NonNull SlideLayout centerContent,
                                         @NonNull LiveDefaultWheatLayoutBinding clSeatUpLayout,
                                         @NonNull ViewStub closeMicTipLayout,
                                         @NonNull ImageView dailyactivityFreeGift, @NonNull View divider,
                                         @NonNull BaseFakeStatusBarViewBinding fakeStatusBar,
                                         @NonNull FrameLayout flFlaot, @NonNull FrameLayout flHelloGuide,
                                         @NonNull FrameLayout flOnWheatContainer,
                                         @NonNull FrameLayout flSeatGuide,
                                         @NonNull LiveRoomFollowLayoutBinding followLayout,
                                         @NonNull FrameLayout foreshowOrOverLayout,
                                         @NonNull TextView freeChatTips, @NonNull ScrollHideLayout goodsLayout,
                                         @NonNull RecyclerView imList, @NonNull FrameLayout inputContainer,
                                         @NonNull RCImageView ivTeacherAvatar,
                                         @NonNull FrameLayout liveRoomPbLayout,
                                         @NonNull ViewStub liveRoomShopcartAskQuestionVs,
                                         @NonNull ViewStub liveRoomShopcartDefaultServiceVs,
                                         @NonNull TextureView liveView, @NonNull LinearLayout llCloseCamera,
                                         @NonNull LiveRoomPkLayoutBinding llPkContainer,
                                         @NonNull LiveRoomTeacherOnWheatLayoutBinding llTeacherOnWheatContainer,
                                         @NonNull NoticeFlowView noticeFlowView,
                                         @NonNull FrameLayout outContent,
                                         @NonNull PraiseLayout praiseLayout,
                                         @NonNull RoomQuestionLayout questionView,
                                         @NonNull FrameLayout redPacketLayout,
                                         @NonNull FrameLayout reservateContainer,
                                         @NonNull ReservateDanMuRoadView reservateDanMuRoadViewOne,
                                         @NonNull ReservateDanMuRoadView reservateDanMuRoadViewTwo,
                                         @NonNull RewardDanMuRoadView rewardDanMuRoadViewOne,
                                         @NonNull RewardDanMuRoadView rewardDanMuRoadViewTwo,
                                         @NonNull IngotDrawer rewardIngotDrawer,
                                         @NonNull LiveRoomRewardRankingBarBinding rewardRankingBarContainer,
                                         @NonNull ConstraintLayout slideContent,
                                         @NonNull RoomToolBoxDrawer toolBoxDrawer,
                                         @NonNull LiveRoomTopBarBinding topBar,
                                         @NonNull BLTextView tvUnReadCount,
                                         @NonNull BaseDanMuRoadView userEnterDanMuRoadView) {
        // The root parameter is stored under the name rootLayout; its concrete type was already
        // fixed by the cast in bind.
        this.rootLayout = rootView;
        this.adLayout = adLayout;
        this.background = background;
        this.bgView = bgView;
        this.bottomBar = bottomBar;
        this.bottomEditBar = bottomEditBar;
        this.centerContent = centerContent;
        this.clSeatUpLayout = clSeatUpLayout;
        this.closeMicTipLayout = closeMicTipLayout;
        this.dailyactivityFreeGift = dailyactivityFreeGift;
        this.divider = divider;
        this.fakeStatusBar = fakeStatusBar;
        this.flFlaot = flFlaot;
        this.flHelloGuide = flHelloGuide;
        this.flOnWheatContainer = flOnWheatContainer;
        this.flSeatGuide = flSeatGuide;
        this.followLayout = followLayout;
        this.foreshowOrOverLayout = foreshowOrOverLayout;
        this.freeChatTips = freeChatTips;
        this.goodsLayout = goodsLayout;
        this.imList = imList;
        this.inputContainer = inputContainer;
        this.ivTeacherAvatar = ivTeacherAvatar;
        this.liveRoomPbLayout = liveRoomPbLayout;
        this.liveRoomShopcartAskQuestionVs = liveRoomShopcartAskQuestionVs;
        this.liveRoomShopcartDefaultServiceVs = liveRoomShopcartDefaultServiceVs;
        this.liveView = liveView;
        this.llCloseCamera = llCloseCamera;
        this.llPkContainer = llPkContainer;
        this.llTeacherOnWheatContainer = llTeacherOnWheatContainer;
        this.noticeFlowView = noticeFlowView;
        this.outContent = outContent;
        this.praiseLayout = praiseLayout;
        this.questionView = questionView;
        this.redPacketLayout = redPacketLayout;
        this.reservateContainer = reservateContainer;
        this.reservateDanMuRoadViewOne = reservateDanMuRoadViewOne;
        this.reservateDanMuRoadViewTwo = reservateDanMuRoadViewTwo;
        this.rewardDanMuRoadViewOne = rewardDanMuRoadViewOne;
        this.rewardDanMuRoadViewTwo = rewardDanMuRoadViewTwo;
        this.rewardIngotDrawer = rewardIngotDrawer;
        this.rewardRankingBarContainer = rewardRankingBarContainer;
        this.slideContent = slideContent;
        this.toolBoxDrawer = toolBoxDrawer;
        this.topBar = topBar;
        this.tvUnReadCount = tvUnReadCount;
        this.userEnterDanMuRoadView = userEnterDanMuRoadView;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the stored root typed as
     * SoftKeyBoardObserveLayout, so callers can use that class's own methods without casting.
     */
    @Override
    @NonNull
    public SoftKeyBoardObserveLayout getRoot() {
        return rootLayout;
    }

    /**
     * For a view tree that has no parent yet. It delegates with a null parent and attachToParent
     * false. With no parent, the inflater does not build layout params for the root from its XML
     * layout attributes.
     */
    @NonNull
    public static LiveRoomVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. Passing a parent lets the inflater build the root's layout
     * params for that parent's type even when attachToParent is false. If attachToParent is true,
     * parent must not be null, since addView is then called on it.
     */
    @NonNull
    public static LiveRoomVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent. Attaching is done by hand below, because bind must receive the inflated
        // root itself.
        View root = inflater.inflate(R.layout.live_room_video_fragment, parent, false);
        // The view is added before bind runs. If bind then throws for a missing id, the view has
        // already been added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All child lookups happen in bind; nothing on the inflate path touches the children.
        return bind(root);
    }

    /**
     * Works on any view tree built from a layout with these ids, not only one made by inflate.
     * rootView must itself be a SoftKeyBoardObserveLayout, or the cast in the final constructor
     * call throws ClassCastException, and that happens only after every lookup has succeeded. bind
     * either returns a complete binding or throws; it never returns null.
     */
    @NonNull
    public static LiveRoomVideoFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // The labeled block lets each failed lookup jump straight past the return to the error
        // path, with id still holding the id that was just tried. Control can leave the block
        // normally only by a break, because its last statement returns.
        missingId: {
            id = R.id.adLayout;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, and returns null when none has this id. The result is cast to the
            // variable's declared type. A view that has this id but a different class therefore
            // throws ClassCastException here rather than yielding null.
            FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            // For an include, only the include's root is checked here. It is wrapped in its nested
            // binding right after the null check.
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            // Runs only after the null check, so a missing include is reported as bottom_bar
            // instead of reaching the nested bind with null.
            LiveRoomBottomDynamicBarBinding binding_bottomBar = LiveRoomBottomDynamicBarBinding.bind(bottomBar);

            id = R.id.bottom_edit_bar;
            RoomBottomEditInputBar bottomEditBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomEditBar == null) {
                break missingId;
            }

            id = R.id.center_content;
            SlideLayout centerContent = ViewBindings.findChildViewById(rootView, id);
            if (centerContent == null) {
                break missingId;
            }

            id = R.id.cl_seat_up_layout;
            View clSeatUpLayout = ViewBindings.findChildViewById(rootView, id);
            if (clSeatUpLayout == null) {
                break missingId;
            }
            LiveDefaultWheatLayoutBinding binding_clSeatUpLayout = LiveDefaultWheatLayoutBinding.bind(clSeatUpLayout);

            // Only the stub itself is looked up; the layout it would inflate is not checked at
            // bind time.
            id = R.id.close_mic_tip_layout;
            ViewStub closeMicTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeMicTipLayout == null) {
                break missingId;
            }

            id = R.id.dailyactivity_free_gift;
            ImageView dailyactivityFreeGift = ViewBindings.findChildViewById(rootView, id);
            if (dailyactivityFreeGift == null) {
                break missingId;
            }

            // Example: a layout lacks divider but has the nine views looked up before it. Each
            // earlier check passes, id is set to R.id.divider, and the lookup returns null.
            // Control breaks out with id unchanged, so the message names divider and not any later
            // missing view.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }
            BaseFakeStatusBarViewBinding binding_fakeStatusBar = BaseFakeStatusBarViewBinding.bind(fakeStatusBar);

            id = R.id.fl_flaot;
            FrameLayout flFlaot = ViewBindings.findChildViewById(rootView, id);
            if (flFlaot == null) {
                break missingId;
            }

            id = R.id.fl_hello_guide;
            FrameLayout flHelloGuide = ViewBindings.findChildViewById(rootView, id);
            if (flHelloGuide == null) {
                break missingId;
            }

            id = R.id.fl_on_wheat_container;
            FrameLayout flOnWheatContainer = ViewBindings.findChildViewById(rootView, id);
            if (flOnWheatContainer == null) {
                break missingId;
            }

            id = R.id.fl_seat_guide;
            FrameLayout flSeatGuide = ViewBindings.findChildViewById(rootView, id);
            if (flSeatGuide == null) {
                break missingId;
            }

            id = R.id.follow_layout;
            View followLayout = ViewBindings.findChildViewById(rootView, id);
            if (followLayout == null) {
                break missingId;
            }
            // Nested binding for the follow_layout include, built after its null check like the
            // others.
            LiveRoomFollowLayoutBinding binding_followLayout = LiveRoomFollowLayoutBinding.bind(followLayout);

            id = R.id.foreshow_or_over_layout;
            FrameLayout foreshowOrOverLayout = ViewBindings.findChildViewById(rootView, id);
            if (foreshowOrOverLayout == null) {
                break missingId;
            }

            id = R.id.free_chat_tips;
            TextView freeChatTips = ViewBindings.findChildViewById(rootView, id);
            if (freeChatTips == null) {
                break missingId;
            }

            id = R.id.goods_layout;
            ScrollHideLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsLayout == null) {
                break missingId;
            }

            id = R.id.im_list;
            RecyclerView imList = ViewBindings.findChildViewById(rootView, id);
            if (imList == null) {
                break missingId;
            }

            id = R.id.input_container;
            FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.iv_teacher_avatar;
            RCImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivTeacherAvatar == null) {
                break missingId;
            }

            id = R.id.live_room_pb_layout;
            FrameLayout liveRoomPbLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomPbLayout == null) {
                break missingId;
            }

            // Both stub ids are required even if the stubs are never inflated, so a layout without
            // them fails binding.
            id = R.id.live_room_shopcart_ask_question_vs;
            ViewStub liveRoomShopcartAskQuestionVs = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomShopcartAskQuestionVs == null) {
                break missingId;
            }

            id = R.id.live_room_shopcart_default_service_vs;
            ViewStub liveRoomShopcartDefaultServiceVs = ViewBindings.findChildViewById(rootView, id);
            if (liveRoomShopcartDefaultServiceVs == null) {
                break missingId;
            }

            // The TextureView is required like every other child; its absence ends binding with
            // this id in the message.
            id = R.id.liveView;
            TextureView liveView = ViewBindings.findChildViewById(rootView, id);
            if (liveView == null) {
                break missingId;
            }

            id = R.id.ll_close_camera;
            LinearLayout llCloseCamera = ViewBindings.findChildViewById(rootView, id);
            if (llCloseCamera == null) {
                break missingId;
            }

            // Same two steps as bottom_bar: a null check on the include root, then the nested
            // bind.
            id = R.id.ll_pk_container;
            View llPkContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPkContainer == null) {
                break missingId;
            }
            LiveRoomPkLayoutBinding binding_llPkContainer = LiveRoomPkLayoutBinding.bind(llPkContainer);

            id = R.id.ll_teacher_on_wheat_container;
            View llTeacherOnWheatContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTeacherOnWheatContainer == null) {
                break missingId;
            }
            LiveRoomTeacherOnWheatLayoutBinding binding_llTeacherOnWheatContainer = LiveRoomTeacherOnWheatLayoutBinding.bind(llTeacherOnWheatContainer);

            id = R.id.notice_flow_view;
            NoticeFlowView noticeFlowView = ViewBindings.findChildViewById(rootView, id);
            if (noticeFlowView == null) {
                break missingId;
            }

            id = R.id.out_content;
            FrameLayout outContent = ViewBindings.findChildViewById(rootView, id);
            if (outContent == null) {
                break missingId;
            }

            id = R.id.praise_layout;
            PraiseLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (praiseLayout == null) {
                break missingId;
            }

            id = R.id.question_view;
            RoomQuestionLayout questionView = ViewBindings.findChildViewById(rootView, id);
            if (questionView == null) {
                break missingId;
            }

            id = R.id.red_packet_layout;
            FrameLayout redPacketLayout = ViewBindings.findChildViewById(rootView, id);
            if (redPacketLayout == null) {
                break missingId;
            }

            id = R.id.reservate_container;
            FrameLayout reservateContainer = ViewBindings.findChildViewById(rootView, id);
            if (reservateContainer == null) {
                break missingId;
            }

            // The One and Two road views have distinct ids and are checked separately, so finding
            // one does not cover the other.
            id = R.id.reservate_dan_mu_road_view_one;
            ReservateDanMuRoadView reservateDanMuRoadViewOne = ViewBindings.findChildViewById(rootView, id);
            if (reservateDanMuRoadViewOne == null) {
                break missingId;
            }

            id = R.id.reservate_dan_mu_road_view_two;
            ReservateDanMuRoadView reservateDanMuRoadViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (reservateDanMuRoadViewTwo == null) {
                break missingId;
            }

            id = R.id.reward_dan_mu_road_view_one;
            RewardDanMuRoadView rewardDanMuRoadViewOne = ViewBindings.findChildViewById(rootView, id);
            if (rewardDanMuRoadViewOne == null) {
                break missingId;
            }

            id = R.id.reward_dan_mu_road_view_two;
            RewardDanMuRoadView rewardDanMuRoadViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (rewardDanMuRoadViewTwo == null) {
                break missingId;
            }

            // The lookup is typed as IngotDrawer, so a view with this id of another class fails
            // with ClassCastException rather than a missing-id error.
            id = R.id.reward_ingot_drawer;
            IngotDrawer rewardIngotDrawer = ViewBindings.findChildViewById(rootView, id);
            if (rewardIngotDrawer == null) {
                break missingId;
            }

            id = R.id.reward_ranking_bar_container;
            View rewardRankingBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (rewardRankingBarContainer == null) {
                break missingId;
            }
            LiveRoomRewardRankingBarBinding binding_rewardRankingBarContainer = LiveRoomRewardRankingBarBinding.bind(rewardRankingBarContainer);

            id = R.id.slide_content;
            ConstraintLayout slideContent = ViewBindings.findChildViewById(rootView, id);
            if (slideContent == null) {
                break missingId;
            }

            id = R.id.tool_box_drawer;
            RoomToolBoxDrawer toolBoxDrawer = ViewBindings.findChildViewById(rootView, id);
            if (toolBoxDrawer == null) {
                break missingId;
            }

            // Last include; its nested binding is created before the two remaining plain lookups.
            id = R.id.top_bar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            LiveRoomTopBarBinding binding_topBar = LiveRoomTopBarBinding.bind(topBar);

            id = R.id.tv_un_read_count;
            BLTextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUnReadCount == null) {
                break missingId;
            }

            // Final lookup. Getting past this check means all 46 children, including the roots of
            // the 8 includes, were found.
            id = R.id.user_enter_dan_mu_road_view;
            BaseDanMuRoadView userEnterDanMuRoadView = ViewBindings.findChildViewById(rootView, id);
            if (userEnterDanMuRoadView == null) {
                break missingId;
            }

            // rootView is cast only here, after every child has been resolved. The arguments
            // follow the constructor's parameter order, with nested bindings passed in place of
            // their raw include views.
            return new LiveRoomVideoFragmentBinding((SoftKeyBoardObserveLayout) rootView, adLayout,
                    background, bgView, binding_bottomBar, bottomEditBar, centerContent,
                    binding_clSeatUpLayout, closeMicTipLayout, dailyactivityFreeGift, divider,
                    binding_fakeStatusBar, flFlaot, flHelloGuide, flOnWheatContainer, flSeatGuide,
                    binding_followLayout, foreshowOrOverLayout, freeChatTips, goodsLayout, imList,
                    inputContainer, ivTeacherAvatar, liveRoomPbLayout, liveRoomShopcartAskQuestionVs,
                    liveRoomShopcartDefaultServiceVs, liveView, llCloseCamera, binding_llPkContainer,
                    binding_llTeacherOnWheatContainer, noticeFlowView, outContent, praiseLayout,
                    questionView, redPacketLayout, reservateContainer, reservateDanMuRoadViewOne,
                    reservateDanMuRoadViewTwo, rewardDanMuRoadViewOne, rewardDanMuRoadViewTwo,
                    rewardIngotDrawer, binding_rewardRankingBarContainer, slideContent, toolBoxDrawer,
                    binding_topBar, tvUnReadCount, userEnterDanMuRoadView);
        }
        // Reached only by a break, so id is the first id in lookup order whose view was missing.
        // getResourceName turns the integer into its package:type/entry name, so the message names
        // the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller ever holds a partial binding. Nothing
        // here catches it, so it reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
