/*
 * Binds the ucenter_what_is_advanced_server_dialog layout to typed fields. Its root is a
 * LinearLayout that contains a close icon, a divider, a text view and a list. bind resolves these
 * four children in order and hands the divider view to BaseDividerSmallLayoutBinding.bind, so this
 * binding holds a nested binding rather than the raw divider. If any child is missing, bind aborts
 * with the resource name of the first one not found.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;

public final class UcenterWhatIsAdvancedServerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView close;

  /**
   * This is a nested binding from the base module that wraps the divider subtree; bind builds it
   * only after the divider view is found.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final TextView myKnowThe;

  @NonNull
  public final RecyclerView recyclerView;

  private UcenterWhatIsAdvancedServerDialogBinding(@NonNull LinearLayout root,
      @NonNull ImageView close, @NonNull BaseDividerSmallLayoutBinding divider,
      @NonNull TextView myKnowThe, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.close = close;
    this.divider = divider;
    this.myKnowThe = myKnowThe;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerDialogBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attachment happens only through the explicit
    // addView below; parent may be null only when attachToParent is false.
    View itemView = inflater.inflate(R.layout.ucenter_what_is_advanced_server_dialog, parent, false);
    if (attachToParent) {
      parent.addView(itemView);
    }
    return bind(itemView);
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is looked up as a plain View because only its subtree is needed; the nested
      // bind call that follows turns it into a typed binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      BaseDividerSmallLayoutBinding binding_divider = BaseDividerSmallLayoutBinding.bind(divider);

      id = R.id.my_know_the;
      TextView myKnowThe = ViewBindings.findChildViewById(rootView, id);
      if (myKnowThe == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UcenterWhatIsAdvancedServerDialogBinding((LinearLayout) rootView, close,
          binding_divider, myKnowThe, recyclerView);
    }
    // This is reached only via break, with id set to the first child not found; for example, it is
    // recycler_view when close, divider and my_know_the were all present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
