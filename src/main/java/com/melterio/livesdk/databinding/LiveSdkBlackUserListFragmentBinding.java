/*
 * Binds the black user list fragment layout, giving typed access to its RecyclerView inside the
 * ConstraintLayout root. inflate yields the view, and bind checks for the one required child. The
 * resulting instance holds both the root and the list for the caller.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melterio.livesdk.R;

public final class LiveSdkBlackUserListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  private LiveSdkBlackUserListFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recycler) {
    this.rootLayout = rootLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveSdkBlackUserListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkBlackUserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.live_sdk_black_user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkBlackUserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only recyclerView is required, so whenever that lookup fails the block exits with id equal
    // to R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new LiveSdkBlackUserListFragmentBinding((ConstraintLayout) rootView, recycler);
    }
    // An ID with no matching resource makes getResourceName throw Resources.NotFoundException
    // before this message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
