/*
 * Holds typed references to the views of the home_honor_protocol_dialog layout: a BLLinearLayout
 * root with agree and disagree BLTextViews around a content TextView. Both inflate overloads build
 * the layout and hand its root to bind, and callers may also call bind on an existing view. bind
 * returns a binding only when all three children are present, and otherwise throws naming the
 * missing one.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class HomeHonorProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final BLTextView disagree;

  private HomeHonorProtocolDialogBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView agree, @NonNull TextView content, @NonNull BLTextView disagree) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.disagree = disagree;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHonorProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHonorProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attachment happens afterwards
    // through addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_honor_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHonorProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the child just looked up, so the exception names the first absent
    // view in the order agree, content, disagree.
    missingId: {
      id = R.id.agree;
      BLTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagree;
      BLTextView disagree = ViewBindings.findChildViewById(rootView, id);
      if (disagree == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout makes this cast throw ClassCastException.
      return new HomeHonorProtocolDialogBinding((BLLinearLayout) rootView, agree, content,
          disagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
