package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvovo.dashi.home.R;

public final class HomeTalkingOutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTalkOutState;

  @NonNull
  public final ImageView ivTeacherLabel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View callViewBg;

  @NonNull
  public final TextView tvCallPrice;

  private HomeTalkingOutItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivTalkOutState, @NonNull ImageView ivTeacherLabel, @NonNull TextView tvNickname, @NonNull TextView tvJobTitle, @NonNull TextView tvSkill, @NonNull TextView tvCount, @NonNull View callViewBg, @NonNull TextView tvCallPrice) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTalkOutState = ivTalkOutState;
    this.ivTeacherLabel = ivTeacherLabel;
    this.tvNickname = tvNickname;
    this.tvJobTitle = tvJobTitle;
    this.tvSkill = tvSkill;
    this.tvCount = tvCount;
    this.callViewBg = callViewBg;
    this.tvCallPrice = tvCallPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTalkingOutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTalkingOutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_talking_out_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTalkingOutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_talk_out_state;
      ImageView ivTalkOutState = ViewBindings.findChildViewById(rootView, id);
      if (ivTalkOutState == null) {
        break missingId;
      }

      id = R.id.iv_teacher_label;
      ImageView ivTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherLabel == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_skill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.call_view_bg;
      View callViewBg = ViewBindings.findChildViewById(rootView, id);
      if (callViewBg == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      TextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      return new HomeTalkingOutItemBinding((ConstraintLayout) rootView, ivAvatar, ivTalkOutState, ivTeacherLabel, tvNickname, tvJobTitle, tvSkill, tvCount, callViewBg, tvCallPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
