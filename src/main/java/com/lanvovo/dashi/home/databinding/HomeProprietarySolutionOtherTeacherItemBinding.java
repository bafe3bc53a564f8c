package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvovo.dashi.home.R;

public final class HomeProprietarySolutionOtherTeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMicForFree;

  private HomeProprietarySolutionOtherTeacherItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvMicForFree) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvMicForFree = tvMicForFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProprietarySolutionOtherTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProprietarySolutionOtherTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_proprietary_solution_other_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProprietarySolutionOtherTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_mic_for_free;
      TextView tvMicForFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMicForFree == null) {
        break missingId;
      }

      return new HomeProprietarySolutionOtherTeacherItemBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvMicForFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
