/*
 * Binds the views of the live_room_fragment layout to typed public fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required ID in a fixed order and wraps each included sub-layout in its own binding
 * class. Only then does it call the private constructor, so a returned instance has every field
 * set. A missing view aborts binding with a NullPointerException naming that resource, and no
 * partial binding is returned.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.RoomQuestionLayout;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.lanvovo.dashi.live.room.widget.danmu.BaseDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reservate.ReservateDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.danmu.reward.RewardDanMuRoadView;
import com.lanvovo.dashi.live.room.widget.notice.NoticeFlowView;
import com.lanvovo.dashi.live.room.widget.praiselayout.PraiseLayout;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.reward.drawer.IngotDrawer;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;
import com.noober.background.view.BLTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The constructor is private, so instances come only from bind. Every field is final and fixed at
 * bind time, so a layout inflated again needs a new binding object.
 */
public final class LiveRoomFragmentBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot. bind casts the root to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final SVGAImageView animationEnterView;

  @NonNull
  public final ImageView background;

  /**
   * This view is looked up as a plain View, so using anything beyond View methods needs a cast.
   */
  @NonNull
  public final View bgView;

  /**
   * Holds the binding for the included layout found by R.id.bottom_bar, built by that binding's
   * own bind. Reach the sub-layout's views through this object, not through this class.
   */
  @NonNull
  public final LiveRoomBottomDynamicBarBinding bottomBar;

  @NonNull
  public final RoomBottomEditInputBar bottomEditBar;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Wraps the view with ID cl_one_to_one_consult_container. The field name drops the cl_ prefix,
   * so search by the ID when tracing it in the layout XML.
   */
  @NonNull
  public final LiveOneToOneConsultLayoutBinding oneToOneConsultContainer;

  /**
   * Wraps the view with ID cl_seat_up_layout, bound as a LiveDefaultWheatLayoutBinding.
   */
  @NonNull
  public final LiveDefaultWheatLayoutBinding seatUpLayout;

  /**
   * Holds the ViewStub itself. Once ViewStub.inflate() runs, the stub leaves the hierarchy but
   * this field still points at it, so keep the View that inflate() returns to reach the inflated
   * content.
   */
  @NonNull
  public final ViewStub closeMicTipLayout;

  @NonNull
  public final ImageView dailyActivityFreeGift;

  @NonNull
  public final FrameLayout attachmentContainer;

  /**
   * Found by the ID fl_flaot, not by an ID matching this field name.
   */
  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final FrameLayout helloGuide;

  @NonNull
  public final FrameLayout onWheatContainer;

  @NonNull
  public final FrameLayout seatGuide;

  @NonNull
  public final LiveRoomFollowLayoutBinding followLayout;

  @NonNull
  public final FrameLayout foreshowOrOverLayout;

  @NonNull
  public final TextView freeChatTips;

  @NonNull
  public final ScrollHideLayout goodsLayout;

  @NonNull
  public final RecyclerView imList;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Found by ID live_room_pb_layout.
   */
  @NonNull
  public final FrameLayout pbLayout;

  /**
   * Stub for ID live_room_shopcart_ask_question_vs. The same inflate rule applies as for
   * closeMicTipLayout.
   */
  @NonNull
  public final ViewStub askQuestionStub;

  /**
   * Stub for ID live_room_shopcart_default_service_vs.
   */
  @NonNull
  public final ViewStub defaultServiceStub;

  /**
   * Wraps the view with ID ll_teacher_on_wheat_container.
   */
  @NonNull
  public final LiveRoomTeacherOnWheatLayoutBinding teacherOnWheatLayout;

  @NonNull
  public final NoticeFlowView noticeFlowView;

  @NonNull
  public final PraiseLayout praiseLayout;

  @NonNull
  public final RoomQuestionLayout questionView;

  @NonNull
  public final FrameLayout reservateContainer;

  /**
   * One of a pair of road views of the same type, each found by its own ID. Swapping the two in
   * bind or in the constructor call would still compile.
   */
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
   * Wraps the view with ID reward_ranking_bar_container.
   */
  @NonNull
  public final LiveRoomRewardRankingBarBinding rewardRankingBar;

  @NonNull
  public final RoomToolBoxDrawer toolBoxDrawer;

  /**
   * Found by ID tv_un_read_count.
   */
  @NonNull
  public final BLTextView unReadCount;

  @NonNull
  public final BaseDanMuRoadView userEnterDanMuRoadView;

  /**
   * Parameters follow the field order. Many neighbours share a type, such as the run of
   * FrameLayout parameters, so if the call in bind gets out of step with this order it still
   * compiles but wires the wrong view to a field.
   */
  private LiveRoomFragmentBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout adLayout,
      @NonNull SVGAImageView animationEnterView, @NonNull ImageView background,
      @NonNull View bgView, @NonNull LiveRoomBottomDynamicBarBinding bottomBar,
      @NonNull RoomBottomEditInputBar bottomEditBar, @NonNull LinearLayout centerLayout,
      @NonNull LiveOneToOneConsultLayoutBinding oneToOneConsultContainer,
      @NonNull LiveDefaultWheatLayoutBinding seatUpLayout, @NonNull ViewStub closeMicTipLayout,
      @NonNull ImageView dailyActivityFreeGift, @NonNull FrameLayout attachmentContainer,
      @NonNull FrameLayout floatContainer, @NonNull FrameLayout helloGuide,
      @NonNull FrameLayout onWheatContainer, @NonNull FrameLayout seatGuide,
      @NonNull LiveRoomFollowLayoutBinding followLayout,
      @NonNull FrameLayout foreshowOrOverLayout, @NonNull TextView freeChatTips,
      @NonNull ScrollHideLayout goodsLayout, @NonNull RecyclerView imList,
      @NonNull FrameLayout inputContainer, @NonNull FrameLayout pbLayout,
      @NonNull ViewStub askQuestionStub, @NonNull ViewStub defaultServiceStub,
      @NonNull LiveRoomTeacherOnWheatLayoutBinding teacherOnWheatLayout,
      @NonNull NoticeFlowView noticeFlowView, @NonNull PraiseLayout praiseLayout,
      @NonNull RoomQuestionLayout questionView, @NonNull FrameLayout reservateContainer,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewOne,
      @NonNull ReservateDanMuRoadView reservateDanMuRoadViewTwo,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewOne,
      @NonNull RewardDanMuRoadView rewardDanMuRoadViewTwo,
      @NonNull IngotDrawer rewardIngotDrawer,
      @NonNull LiveRoomRewardRankingBarBinding rewardRankingBar,
      @NonNull RoomToolBoxDrawer toolBoxDrawer, @NonNull BLTextView unReadCount,
      @NonNull BaseDanMuRoadView userEnterDanMuRoadView) {
    this.rootLayout = rootLayout;
    this.adLayout = adLayout;
    this.animationEnterView = animationEnterView;
    this.background = background;
    this.bgView = bgView;
    this.bottomBar = bottomBar;
    this.bottomEditBar = bottomEditBar;
    this.centerLayout = centerLayout;
    this.oneToOneConsultContainer = oneToOneConsultContainer;
    this.seatUpLayout = seatUpLayout;
    this.closeMicTipLayout = closeMicTipLayout;
    this.dailyActivityFreeGift = dailyActivityFreeGift;
    this.attachmentContainer = attachmentContainer;
    this.floatContainer = floatContainer;
    this.helloGuide = helloGuide;
    this.onWheatContainer = onWheatContainer;
    this.seatGuide = seatGuide;
    this.followLayout = followLayout;
    this.foreshowOrOverLayout = foreshowOrOverLayout;
    this.freeChatTips = freeChatTips;
    this.goodsLayout = goodsLayout;
    this.imList = imList;
    this.inputContainer = inputContainer;
    this.pbLayout = pbLayout;
    this.askQuestionStub = askQuestionStub;
    this.defaultServiceStub = defaultServiceStub;
    this.teacherOnWheatLayout = teacherOnWheatLayout;
    this.noticeFlowView = noticeFlowView;
    this.praiseLayout = praiseLayout;
    this.questionView = questionView;
    this.reservateContainer = reservateContainer;
    this.reservateDanMuRoadViewOne = reservateDanMuRoadViewOne;
    this.reservateDanMuRoadViewTwo = reservateDanMuRoadViewTwo;
    this.rewardDanMuRoadViewOne = rewardDanMuRoadViewOne;
    this.rewardDanMuRoadViewTwo = rewardDanMuRoadViewTwo;
    this.rewardIngotDrawer = rewardIngotDrawer;
    this.rewardRankingBar = rewardRankingBar;
    this.toolBoxDrawer = toolBoxDrawer;
    this.unReadCount = unReadCount;
    this.userEnterDanMuRoadView = userEnterDanMuRoadView;
  }

  /**
   * Returns the root as its concrete FrameLayout type, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false. The parent then only supplies layout params, and
    // inflate returns the layout root itself rather than the parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.live_room_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every binding goes through the same lookups.
    return bind(root);
  }

  @NonNull
  public static LiveRoomFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.adLayout;
      // findChildViewById searches below rootView and returns the view typed by the assignment
      // target. A view of another class at this ID fails with a ClassCastException on assignment,
      // before the null check is reached.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.animation_enter_view;
      SVGAImageView animationEnterView = ViewBindings.findChildViewById(rootView, id);
      if (animationEnterView == null) {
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

      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The included layout is bound right after its container is found. Any exception from the
      // nested bind propagates out of this method uncaught.
      LiveRoomBottomDynamicBarBinding bindingBottomBar = LiveRoomBottomDynamicBarBinding.bind(bottomBar);

      id = R.id.bottom_edit_bar;
      RoomBottomEditInputBar bottomEditBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditBar == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.cl_one_to_one_consult_container;
      View clOneToOneConsultContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOneToOneConsultContainer == null) {
        break missingId;
      }
      LiveOneToOneConsultLayoutBinding bindingClOneToOneConsultContainer = LiveOneToOneConsultLayoutBinding.bind(clOneToOneConsultContainer);

      id = R.id.cl_seat_up_layout;
      View clSeatUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (clSeatUpLayout == null) {
        break missingId;
      }
      LiveDefaultWheatLayoutBinding bindingClSeatUpLayout = LiveDefaultWheatLayoutBinding.bind(clSeatUpLayout);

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

      id = R.id.fl_attachment_container;
      FrameLayout flAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAttachmentContainer == null) {
        break missingId;
      }

      // The ID keeps the spelling fl_flaot while the constructor stores this view as
      // floatContainer. A rename must keep R.id and the layout XML in step.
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
      LiveRoomFollowLayoutBinding bindingFollowLayout = LiveRoomFollowLayoutBinding.bind(followLayout);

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

      // Lookups run top to bottom and stop at the first gap. If both im_list and tool_box_drawer
      // were missing, the exception would name only im_list, because it is checked earlier.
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

      // The local is named after the ID, live_room_pb_layout, but lands in the field pbLayout.
      id = R.id.live_room_pb_layout;
      FrameLayout liveRoomPbLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPbLayout == null) {
        break missingId;
      }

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

      id = R.id.ll_teacher_on_wheat_container;
      View llTeacherOnWheatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherOnWheatContainer == null) {
        break missingId;
      }
      LiveRoomTeacherOnWheatLayoutBinding bindingLlTeacherOnWheatContainer = LiveRoomTeacherOnWheatLayoutBinding.bind(llTeacherOnWheatContainer);

      id = R.id.notice_flow_view;
      NoticeFlowView noticeFlowView = ViewBindings.findChildViewById(rootView, id);
      if (noticeFlowView == null) {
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

      id = R.id.reservate_container;
      FrameLayout reservateContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservateContainer == null) {
        break missingId;
      }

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

      id = R.id.reward_ingot_drawer;
      IngotDrawer rewardIngotDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rewardIngotDrawer == null) {
        break missingId;
      }

      // The ID names the container, while the stored field rewardRankingBar holds the binding
      // built from it.
      id = R.id.reward_ranking_bar_container;
      View rewardRankingBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardRankingBarContainer == null) {
        break missingId;
      }
      LiveRoomRewardRankingBarBinding bindingRewardRankingBarContainer = LiveRoomRewardRankingBarBinding.bind(rewardRankingBarContainer);

      id = R.id.tool_box_drawer;
      RoomToolBoxDrawer toolBoxDrawer = ViewBindings.findChildViewById(rootView, id);
      if (toolBoxDrawer == null) {
        break missingId;
      }

      id = R.id.tv_un_read_count;
      BLTextView tvUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnReadCount == null) {
        break missingId;
      }

      id = R.id.user_enter_dan_mu_road_view;
      BaseDanMuRoadView userEnterDanMuRoadView = ViewBindings.findChildViewById(rootView, id);
      if (userEnterDanMuRoadView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and must follow the
      // constructor's order, not the local names; for example flFlaot becomes floatContainer and
      // liveRoomPbLayout becomes pbLayout. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new LiveRoomFragmentBinding((FrameLayout) rootView, adLayout, animationEnterView,
          background, bgView, bindingBottomBar, bottomEditBar, centerLayout,
          bindingClOneToOneConsultContainer, bindingClSeatUpLayout, closeMicTipLayout,
          dailyactivityFreeGift, flAttachmentContainer, flFlaot, flHelloGuide, flOnWheatContainer,
          flSeatGuide, bindingFollowLayout, foreshowOrOverLayout, freeChatTips, goodsLayout, imList,
          inputContainer, liveRoomPbLayout, liveRoomShopcartAskQuestionVs,
          liveRoomShopcartDefaultServiceVs, bindingLlTeacherOnWheatContainer, noticeFlowView,
          praiseLayout, questionView, reservateContainer, reservateDanMuRoadViewOne,
          reservateDanMuRoadViewTwo, rewardDanMuRoadViewOne, rewardDanMuRoadViewTwo,
          rewardIngotDrawer, bindingRewardRankingBarContainer, toolBoxDrawer, tvUnReadCount,
          userEnterDanMuRoadView);
    }
    // Reached only through a break, so id holds the first failing ID. getResourceName turns it
    // into the package:type/entry form, so a missing R.id.im_list is reported as a name ending in
    // id/im_list rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. The exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
