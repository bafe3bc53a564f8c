/*
 * Holds typed references to the views of the live_room_dialog_user_seat_up_operation_content
 * layout, so callers can reach each child without looking it up themselves. Either inflate
 * overload builds the view tree from that layout and passes its root to bind. bind finds all
 * forty-four required children by id and stops at the first one it cannot find. Otherwise it hands
 * the root and every child to the private constructor. The resulting object keeps those references
 * in final fields and returns the root through getRoot, so each binding refers only to the one
 * tree it was built from.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

/**
 * Implements the androidx ViewBinding interface. The constructor is private, so instances come
 * only from bind, and every instance therefore has all of its views present.
 */
public final class LiveRoomDialogUserSeatUpOperationContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. Its type is ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout applyArea;

  @NonNull
  public final TextView content;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references in the layout, so it
   * holds no content of its own.
   */
  @NonNull
  public final Barrier contentBarrier;

  /**
   * divider, divider1, emotionBottomMargin, experienceNumBg and the other fields typed as plain
   * View offer only View methods unless the caller casts them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView drawTarotCard;

  @NonNull
  public final View emotionBottomMargin;

  /**
   * emotionF and emotionHandle are RCImageView from the com.gcssloop.widget library rather than
   * platform ImageView. The layout must use that class under these ids, or the typed assignment in
   * bind fails.
   */
  @NonNull
  public final RCImageView emotionF;

  @NonNull
  public final RCImageView emotionHandle;

  @NonNull
  public final TextView emotionName;

  @NonNull
  public final TextView emotionResult;

  /**
   * emotionRoot, experienceGroup and pointGroup are ConstraintLayout Groups. Changing a Group's
   * visibility changes the visibility of every view it references in the layout, so one call shows
   * or hides a whole set of views.
   */
  @NonNull
  public final Group emotionRoot;

  @NonNull
  public final TextView emotionStart;

  @NonNull
  public final TextView emotionSubName;

  @NonNull
  public final TextView emotionTitle;

  @NonNull
  public final ImageView experienceBg;

  @NonNull
  public final Group experienceGroup;

  @NonNull
  public final TextView experienceNum;

  @NonNull
  public final View experienceNumBg;

  @NonNull
  public final ImageView experienceNumIcon;

  @NonNull
  public final TextView experienceNumTitle;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final ImageView integralCountBg;

  @NonNull
  public final View integralCountBgF;

  @NonNull
  public final ImageView integralCountIconF;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final FrameLayout minuteLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout normalArea;

  @NonNull
  public final ImageView pointCountBg;

  @NonNull
  public final View pointCountBgF;

  @NonNull
  public final Group pointGroup;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointNumTitle;

  @NonNull
  public final ImageView pointNumTitleF;

  @NonNull
  public final View spaceHolder;

  /**
   * This class sets no adapter on tarotCardList or userOperationList, so whoever uses the binding
   * has to supply the adapters.
   */
  @NonNull
  public final RecyclerView tarotCardList;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvContributeTitle;

  @NonNull
  public final RecyclerView userOperationList;

  @NonNull
  public final ImageView userSymbolFreeGift;

  @NonNull
  public final ImageView userSymbolLevel;

  @NonNull
  public final ImageView userSymbolSex;

  private LiveRoomDialogUserSeatUpOperationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applyArea, @NonNull TextView content,
      @NonNull Barrier contentBarrier, @NonNull View divider, @NonNull View divider1,
      @NonNull TextView drawTarotCard, @NonNull View emotionBottomMargin,
      @NonNull RCImageView emotionF, @NonNull RCImageView emotionHandle,
      @NonNull TextView emotionName, @NonNull TextView emotionResult, @NonNull Group emotionRoot,
      @NonNull TextView emotionStart, @NonNull TextView emotionSubName,
      @NonNull TextView emotionTitle, @NonNull ImageView experienceBg,
      @NonNull Group experienceGroup, @NonNull TextView experienceNum,
      @NonNull View experienceNumBg, @NonNull ImageView experienceNumIcon,
      @NonNull TextView experienceNumTitle, @NonNull TextView fansCount,
      @NonNull TextView followCount, @NonNull ImageView integralCountBg,
      @NonNull View integralCountBgF, @NonNull ImageView integralCountIconF,
      @NonNull TextView lunar, @NonNull FrameLayout minuteLayout, @NonNull TextView name,
      @NonNull ConstraintLayout normalArea, @NonNull ImageView pointCountBg,
      @NonNull View pointCountBgF, @NonNull Group pointGroup, @NonNull TextView pointNum,
      @NonNull TextView pointNumTitle, @NonNull ImageView pointNumTitleF,
      @NonNull View spaceHolder, @NonNull RecyclerView tarotCardList,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvContributeTitle,
      @NonNull RecyclerView userOperationList, @NonNull ImageView userSymbolFreeGift,
      @NonNull ImageView userSymbolLevel, @NonNull ImageView userSymbolSex) {
    this.rootView = rootView;
    this.applyArea = applyArea;
    this.content = content;
    this.contentBarrier = contentBarrier;
    this.divider = divider;
    this.divider1 = divider1;
    this.drawTarotCard = drawTarotCard;
    this.emotionBottomMargin = emotionBottomMargin;
    this.emotionF = emotionF;
    this.emotionHandle = emotionHandle;
    this.emotionName = emotionName;
    this.emotionResult = emotionResult;
    this.emotionRoot = emotionRoot;
    this.emotionStart = emotionStart;
    this.emotionSubName = emotionSubName;
    this.emotionTitle = emotionTitle;
    this.experienceBg = experienceBg;
    this.experienceGroup = experienceGroup;
    this.experienceNum = experienceNum;
    this.experienceNumBg = experienceNumBg;
    this.experienceNumIcon = experienceNumIcon;
    this.experienceNumTitle = experienceNumTitle;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.integralCountBg = integralCountBg;
    this.integralCountBgF = integralCountBgF;
    this.integralCountIconF = integralCountIconF;
    this.lunar = lunar;
    this.minuteLayout = minuteLayout;
    this.name = name;
    this.normalArea = normalArea;
    this.pointCountBg = pointCountBg;
    this.pointCountBgF = pointCountBgF;
    this.pointGroup = pointGroup;
    this.pointNum = pointNum;
    this.pointNumTitle = pointNumTitle;
    this.pointNumTitleF = pointNumTitleF;
    this.spaceHolder = spaceHolder;
    this.tarotCardList = tarotCardList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvContributeTitle = tvContributeTitle;
    this.userOperationList = userOperationList;
    this.userSymbolFreeGift = userSymbolFreeGift;
    this.userSymbolLevel = userSymbolLevel;
    this.userSymbolSex = userSymbolSex;
  }

  /**
   * Returns the same root on every call. After the one-argument inflate, that root has no parent
   * until the caller adds it to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout attributes on the root are therefore not
   * turned into LayoutParams for any container, and the caller must add getRoot() somewhere for it
   * to show.
   */
  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches the root itself afterwards, so bind
   * receives the layout's own root and never the parent. A non-null parent still lets the inflater
   * build LayoutParams from the root's layout attributes. When attachToParent is true, parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_dialog_user_seat_up_operation_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the subtrees of
   * rootView's children rather than matching rootView itself. Each result goes into a typed local,
   * so a view that exists under the id but has another class causes a ClassCastException instead
   * of a null.
   */
  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // The labeled block lets every failed check jump straight to the code after it. Only a
    // complete set of successful lookups reaches the return inside the block, so the code after
    // the block runs only on failure.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found. The lookup order therefore decides which id is reported when several are
      // missing: with both apply_area and content absent, apply_area is named.
      id = R.id.apply_area;
      ConstraintLayout applyArea = ViewBindings.findChildViewById(rootView, id);
      if (applyArea == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.draw_tarot_card;
      TextView drawTarotCard = ViewBindings.findChildViewById(rootView, id);
      if (drawTarotCard == null) {
        break missingId;
      }

      id = R.id.emotion_bottom_margin;
      View emotionBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (emotionBottomMargin == null) {
        break missingId;
      }

      id = R.id.emotion_f;
      RCImageView emotionF = ViewBindings.findChildViewById(rootView, id);
      if (emotionF == null) {
        break missingId;
      }

      id = R.id.emotion_handle;
      RCImageView emotionHandle = ViewBindings.findChildViewById(rootView, id);
      if (emotionHandle == null) {
        break missingId;
      }

      id = R.id.emotion_name;
      TextView emotionName = ViewBindings.findChildViewById(rootView, id);
      if (emotionName == null) {
        break missingId;
      }

      id = R.id.emotion_result;
      TextView emotionResult = ViewBindings.findChildViewById(rootView, id);
      if (emotionResult == null) {
        break missingId;
      }

      // Groups and the Barrier are looked up like ordinary views. A layout that lacks one of these
      // helpers fails to bind in the same way as one that lacks a TextView.
      id = R.id.emotion_root;
      Group emotionRoot = ViewBindings.findChildViewById(rootView, id);
      if (emotionRoot == null) {
        break missingId;
      }

      id = R.id.emotion_start;
      TextView emotionStart = ViewBindings.findChildViewById(rootView, id);
      if (emotionStart == null) {
        break missingId;
      }

      id = R.id.emotion_sub_name;
      TextView emotionSubName = ViewBindings.findChildViewById(rootView, id);
      if (emotionSubName == null) {
        break missingId;
      }

      id = R.id.emotion_title;
      TextView emotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (emotionTitle == null) {
        break missingId;
      }

      id = R.id.experience_bg;
      ImageView experienceBg = ViewBindings.findChildViewById(rootView, id);
      if (experienceBg == null) {
        break missingId;
      }

      id = R.id.experience_group;
      Group experienceGroup = ViewBindings.findChildViewById(rootView, id);
      if (experienceGroup == null) {
        break missingId;
      }

      id = R.id.experience_num;
      TextView experienceNum = ViewBindings.findChildViewById(rootView, id);
      if (experienceNum == null) {
        break missingId;
      }

      id = R.id.experience_num_bg;
      View experienceNumBg = ViewBindings.findChildViewById(rootView, id);
      if (experienceNumBg == null) {
        break missingId;
      }

      id = R.id.experience_num_icon;
      ImageView experienceNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (experienceNumIcon == null) {
        break missingId;
      }

      id = R.id.experience_num_title;
      TextView experienceNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceNumTitle == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.integral_count_bg;
      ImageView integralCountBg = ViewBindings.findChildViewById(rootView, id);
      if (integralCountBg == null) {
        break missingId;
      }

      id = R.id.integral_count_bg_f;
      View integralCountBgF = ViewBindings.findChildViewById(rootView, id);
      if (integralCountBgF == null) {
        break missingId;
      }

      id = R.id.integral_count_icon_f;
      ImageView integralCountIconF = ViewBindings.findChildViewById(rootView, id);
      if (integralCountIconF == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = ViewBindings.findChildViewById(rootView, id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.minute_layout;
      FrameLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
      if (minuteLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.normal_area;
      ConstraintLayout normalArea = ViewBindings.findChildViewById(rootView, id);
      if (normalArea == null) {
        break missingId;
      }

      id = R.id.point_count_bg;
      ImageView pointCountBg = ViewBindings.findChildViewById(rootView, id);
      if (pointCountBg == null) {
        break missingId;
      }

      id = R.id.point_count_bg_f;
      View pointCountBgF = ViewBindings.findChildViewById(rootView, id);
      if (pointCountBgF == null) {
        break missingId;
      }

      id = R.id.point_group;
      Group pointGroup = ViewBindings.findChildViewById(rootView, id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.point_num;
      TextView pointNum = ViewBindings.findChildViewById(rootView, id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.point_num_title;
      TextView pointNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointNumTitle == null) {
        break missingId;
      }

      id = R.id.point_num_title_f;
      ImageView pointNumTitleF = ViewBindings.findChildViewById(rootView, id);
      if (pointNumTitleF == null) {
        break missingId;
      }

      id = R.id.space_holder;
      View spaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (spaceHolder == null) {
        break missingId;
      }

      // Only the presence of each RecyclerView is checked, so a list with no items still binds.
      id = R.id.tarot_card_list;
      RecyclerView tarotCardList = ViewBindings.findChildViewById(rootView, id);
      if (tarotCardList == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView tvContributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContributeTitle == null) {
        break missingId;
      }

      id = R.id.user_operation_list;
      RecyclerView userOperationList = ViewBindings.findChildViewById(rootView, id);
      if (userOperationList == null) {
        break missingId;
      }

      id = R.id.user_symbol_free_gift;
      ImageView userSymbolFreeGift = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolFreeGift == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      id = R.id.user_symbol_sex;
      ImageView userSymbolSex = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolSex == null) {
        break missingId;
      }

      // Reached only after all forty-four lookups succeed. The cast requires the root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown here even though every child
      // was found. The arguments follow the constructor's order, so adding a view means changing
      // the field, the constructor parameter and this call together.
      return new LiveRoomDialogUserSeatUpOperationContentBinding((ConstraintLayout) rootView,
          applyArea, content, contentBarrier, divider, divider1, drawTarotCard, emotionBottomMargin,
          emotionF, emotionHandle, emotionName, emotionResult, emotionRoot, emotionStart,
          emotionSubName, emotionTitle, experienceBg, experienceGroup, experienceNum,
          experienceNumBg, experienceNumIcon, experienceNumTitle, fansCount, followCount,
          integralCountBg, integralCountBgF, integralCountIconF, lunar, minuteLayout, name,
          normalArea, pointCountBg, pointCountBgF, pointGroup, pointNum, pointNumTitle,
          pointNumTitleF, spaceHolder, tarotCardList, tvAnswerCount, tvContributeTitle,
          userOperationList, userSymbolFreeGift, userSymbolLevel, userSymbolSex);
    }
    // Converts the int id back to its full resource name in package:type/entry form. For example,
    // if apply_area was found but content was not, the message ends with the resource name of
    // R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise. A caller that catches
    // nothing fails here at bind time rather than later at a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
