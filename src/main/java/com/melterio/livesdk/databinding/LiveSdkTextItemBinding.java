/*
 * Holds typed references to the live_sdk_text_item layout: a SmartTextView for content, and an
 * included title section wrapped in its own LiveSdkAnchorCommonTitleLayoutBinding. The inflate
 * overloads create the tree and pass it to bind. bind resolves both children and builds the
 * instance.
 */
package com.melterio.livesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.melterio.livesdk.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class LiveSdkTextItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final SmartTextView contentTv;

  /**
   * Views inside the included title are reached through this nested binding, not as fields of this
   * class.
   */
  @NonNull
  public final LiveSdkAnchorCommonTitleLayoutBinding titleLayout;

  /**
   * Parameters take titleLayout before contentTv, unlike the field order, so the call in bind must
   * keep this order.
   */
  private LiveSdkTextItemBinding(@NonNull BLLinearLayout root,
      @NonNull LiveSdkAnchorCommonTitleLayoutBinding titleLayout,
      @NonNull SmartTextView contentTv) {
    this.root = root;
    this.contentTv = contentTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveSdkTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSdkTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_sdk_text_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveSdkTextItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.llTitle;
      // The included layout's root carries the id llTitle, so it is found as a plain View and
      // handed to the nested bind.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LiveSdkAnchorCommonTitleLayoutBinding titleLayout = LiveSdkAnchorCommonTitleLayoutBinding.bind(llTitle);

      id = R.id.tvContent;
      SmartTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // rootView must be a BLLinearLayout; otherwise this cast throws a ClassCastException after
      // both lookups succeed.
      return new LiveSdkTextItemBinding((BLLinearLayout) rootView, titleLayout, contentTv);
    }
    // Only llTitle and tvContent are checked in this method; views inside the title are not
    // checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
