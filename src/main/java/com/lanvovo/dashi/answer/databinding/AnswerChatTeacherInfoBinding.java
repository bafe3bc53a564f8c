/*
 * Binds the views of the answer_chat_teacher_info layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload creates the view tree and passes it to bind.
 * bind looks up twenty-one child ids in a fixed order and builds the instance only once every one
 * is found. A missing id ends bind with a NullPointerException naming that id, so a returned
 * binding never holds a null field. The root is kept private and reached through getRoot, and all
 * fields are final, so a binding stays tied to one view tree.
 */
package com.lanvovo.dashi.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.widget.ChatUnreadView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class AnswerChatTeacherInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it was given, so it is the same
   * object passed to bind or created by inflate.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Each public field below holds the view found under the root for the matching R.id and is set
   * once in the constructor. Snake-case ids map to camelCase fields, so R.id.left_back fills
   * leftBack.
   */
  @NonNull
  public final ConstraintLayout clPreferenceContainer;

  @NonNull
  public final ImageView ivOrderNow;

  @NonNull
  public final ImageView ivPreferenceBg;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final BLLinearLayout llNewUserDiscount;

  @NonNull
  public final BLLinearLayout llOldUserContainer;

  @NonNull
  public final BLLinearLayout llPrivateConsult;

  @NonNull
  public final ImageView rightMore;

  @NonNull
  public final LinearLayout rlServer;

  @NonNull
  public final BLConstraintLayout teaInfoLayout;

  @NonNull
  public final TextView teaTitle;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final ImageView tvOrderNow;

  @NonNull
  public final TextView tvPreference;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerTime;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final ChatUnreadView unread;

  /**
   * Private, so bind is the only way to build an instance. bind passes the views in the same order
   * as its lookups, and every argument has already been checked non-null.
   */
  private AnswerChatTeacherInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout clPreferenceContainer, @NonNull ImageView ivOrderNow,
      @NonNull ImageView ivPreferenceBg, @NonNull ImageView leftBack,
      @NonNull BLLinearLayout llNewUserDiscount, @NonNull BLLinearLayout llOldUserContainer,
      @NonNull BLLinearLayout llPrivateConsult, @NonNull ImageView rightMore,
      @NonNull LinearLayout rlServer, @NonNull BLConstraintLayout teaInfoLayout,
      @NonNull TextView teaTitle, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvExpireTime, @NonNull BLTextView tvFollow, @NonNull ImageView tvOrderNow,
      @NonNull TextView tvPreference, @NonNull TextView tvPrefix, @NonNull TextView tvServerName,
      @NonNull TextView tvServerTime, @NonNull TextView tvSuffix, @NonNull ChatUnreadView unread) {
    this.rootLayout = rootLayout;
    this.clPreferenceContainer = clPreferenceContainer;
    this.ivOrderNow = ivOrderNow;
    this.ivPreferenceBg = ivPreferenceBg;
    this.leftBack = leftBack;
    this.llNewUserDiscount = llNewUserDiscount;
    this.llOldUserContainer = llOldUserContainer;
    this.llPrivateConsult = llPrivateConsult;
    this.rightMore = rightMore;
    this.rlServer = rlServer;
    this.teaInfoLayout = teaInfoLayout;
    this.teaTitle = teaTitle;
    this.topLayout = topLayout;
    this.tvExpireTime = tvExpireTime;
    this.tvFollow = tvFollow;
    this.tvOrderNow = tvOrderNow;
    this.tvPreference = tvPreference;
    this.tvPrefix = tvPrefix;
    this.tvServerName = tvServerName;
    this.tvServerTime = tvServerTime;
    this.tvSuffix = tvSuffix;
    this.unread = unread;
  }

  /**
   * Returns the LinearLayout root stored at construction, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are generated for the
   * root and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AnswerChatTeacherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerChatTeacherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so the root gets layout params suited to
    // parent, then adds it below only when asked. attachToParent true therefore needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.answer_chat_teacher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id still throws after the view
    // has been added to parent.
    return bind(root);
  }

  @NonNull
  public static AnswerChatTeacherInfoBinding bind(@NonNull View rootView) {
    // Holds the id under lookup. Each step sets it before the lookup, so when a lookup returns
    // null and breaks out of the labeled block, id still names the missing view.
    int id;
    missingId: {
      id = R.id.clPreferenceContainer;
      // Lookups run in this order, so when several ids are missing only the first in the sequence
      // is reported. Because of the generic return type, a view with the right id but a different
      // class fails with ClassCastException at the assignment, not with the missing-id error.
      ConstraintLayout clPreferenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPreferenceContainer == null) {
        break missingId;
      }

      id = R.id.ivOrderNow;
      ImageView ivOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNow == null) {
        break missingId;
      }

      id = R.id.ivPreferenceBg;
      ImageView ivPreferenceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreferenceBg == null) {
        break missingId;
      }

      id = R.id.left_back;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.llNewUserDiscount;
      BLLinearLayout llNewUserDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserDiscount == null) {
        break missingId;
      }

      id = R.id.llOldUserContainer;
      BLLinearLayout llOldUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOldUserContainer == null) {
        break missingId;
      }

      id = R.id.llPrivateConsult;
      BLLinearLayout llPrivateConsult = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateConsult == null) {
        break missingId;
      }

      id = R.id.right_more;
      ImageView rightMore = ViewBindings.findChildViewById(rootView, id);
      if (rightMore == null) {
        break missingId;
      }

      id = R.id.rl_server;
      LinearLayout rlServer = ViewBindings.findChildViewById(rootView, id);
      if (rlServer == null) {
        break missingId;
      }

      id = R.id.tea_info_layout;
      BLConstraintLayout teaInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaInfoLayout == null) {
        break missingId;
      }

      id = R.id.tea_title;
      TextView teaTitle = ViewBindings.findChildViewById(rootView, id);
      if (teaTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvOrderNow;
      ImageView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tvPreference;
      TextView tvPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvPreference == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_server_time;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      id = R.id.tvSuffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.unread;
      ChatUnreadView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root cast runs after them and
      // throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new AnswerChatTeacherInfoBinding((LinearLayout) rootView, clPreferenceContainer,
          ivOrderNow, ivPreferenceBg, leftBack, llNewUserDiscount, llOldUserContainer,
          llPrivateConsult, rightMore, rlServer, teaInfoLayout, teaTitle, topLayout, tvExpireTime,
          tvFollow, tvOrderNow, tvPreference, tvPrefix, tvServerName, tvServerTime, tvSuffix,
          unread);
    }
    // Reached only through a break. If tea_title is absent, the block breaks with id =
    // R.id.tea_title, and getResourceName turns it into a package:type/entry name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
