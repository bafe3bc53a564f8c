package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvovo.dashi.home.R;

public final class HomeProprietarySolutionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout rlSearchedTeacher;

  private HomeProprietarySolutionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription, @NonNull RecyclerView rvList, @NonNull RelativeLayout rlSearchedTeacher) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.rvList = rvList;
    this.rlSearchedTeacher = rlSearchedTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProprietarySolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProprietarySolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_proprietary_solution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProprietarySolutionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rl_searched_teacher;
      RelativeLayout rlSearchedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchedTeacher == null) {
        break missingId;
      }

      return new HomeProprietarySolutionItemBinding((LinearLayout) rootView, tvDescription, rvList, rlSearchedTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
