/*
 * Binds the text message item layout. It finds thirteen required children under a ConstraintLayout
 * root, among them a nested ConstraintLayout, a SmartTextView for the content, and several image
 * and text views. inflate creates the tree and passes it to bind. bind either returns a holder
 * whose every field is non-null or throws naming the first absent id. The private constructor
 * makes bind the only source of instances, so code using the fields never needs null checks.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class LiveRoomImVideoItemTextBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is distinct from leftLayout, which is a second ConstraintLayout
   * found by id inside this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * A nested layout found by its own id. Lookups search the whole tree under the root, so views
   * placed inside it are still bound directly to their own fields.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView newUserSymbol;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Held as SmartTextView rather than TextView because bind declares the lookup with that type.
   * The layout must use that class at user_content, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final SmartTextView userContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  @NonNull
  public final TextView userSymbolGroupLevel;

  @NonNull
  public final ImageView userSymbolLevel;

  private LiveRoomImVideoItemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline leftGuideline,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView newUserSymbol,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView userAvatar, @NonNull ImageView userAvatarWear,
      @NonNull SmartTextView userContent, @NonNull TextView userName, @NonNull ImageView userRole,
      @NonNull TextView userSymbolGroupLevel, @NonNull ImageView userSymbolLevel) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.leftLayout = leftLayout;
    this.newUserSymbol = newUserSymbol;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
    this.userContent = userContent;
    this.userName = userName;
    this.userRole = userRole;
    this.userSymbolGroupLevel = userSymbolGroupLevel;
    this.userSymbolLevel = userSymbolLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached, and its layout_ attributes have no
    // container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params, with attach forced
    // off. When attachToParent is true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.live_room_im_video_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attaching, the root stays in the parent even though no binding
    // object is returned.
    return bind(root);
  }

  @NonNull
  public static LiveRoomImVideoItemTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The thirteen checks follow alphabetical id order. For example, if only user_symbol_level is
    // absent, twelve lookups succeed and the thirteenth leaves id at user_symbol_level before
    // breaking out.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.new_user_symbol;
      ImageView newUserSymbol = ViewBindings.findChildViewById(rootView, id);
      if (newUserSymbol == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarWear == null) {
        break missingId;
      }

      id = R.id.user_content;
      SmartTextView userContent = ViewBindings.findChildViewById(rootView, id);
      if (userContent == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.user_symbol_group_level;
      TextView userSymbolGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolGroupLevel == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a wrong root class surfaces as
      // ClassCastException and not as a missing-view error.
      return new LiveRoomImVideoItemTextBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, leftLayout, newUserSymbol, rightGuideline, topGuideline, userAvatar,
          userAvatarWear, userContent, userName, userRole, userSymbolGroupLevel, userSymbolLevel);
    }
    // The numeric id is turned into its package:id/entry name so the message shows which layout
    // entry is absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
