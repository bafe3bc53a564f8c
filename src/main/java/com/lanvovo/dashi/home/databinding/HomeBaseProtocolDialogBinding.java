/*
 * Holds typed references to the views of the home_base_protocol_dialog layout: a BLLinearLayout
 * root holding agree and disagree BLTextViews and a content TextView. Callers get an instance from
 * inflate, which builds the layout and then binds it, or from bind on a view they already have.
 * Both routes end in bind. It looks up the three children and throws instead of returning a
 * partial binding if any one is absent.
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

public final class HomeBaseProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final BLTextView disagree;

  private HomeBaseProtocolDialogBinding(@NonNull BLLinearLayout rootView,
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
  public static HomeBaseProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaseProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout parameters, but it is not attached here.
    // Attaching is done by hand just below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_base_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBaseProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports the first missing child in the
    // order agree, content, disagree.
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

      // The root itself must be a BLLinearLayout, or this cast throws ClassCastException.
      return new HomeBaseProtocolDialogBinding((BLLinearLayout) rootView, agree, content, disagree);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. It
    // throws if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
