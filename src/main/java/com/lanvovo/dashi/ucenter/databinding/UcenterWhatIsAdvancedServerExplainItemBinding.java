/*
 * Binds the ucenter_what_is_advanced_server_explain_item layout, whose root is a ConstraintLayout,
 * and exposes its image, a plain view and a title text. The two inflate methods create the view
 * tree and delegate to bind. bind finds each child by id in order and throws with the missing id's
 * resource name when one is absent.
 */
package com.lanvovo.dashi.ucenter.databinding;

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

import com.lanvovo.dashi.ucenter.R;

public final class UcenterWhatIsAdvancedServerExplainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView img;

  /**
   * This is kept as a generic View, so callers that need a particular widget type must cast it.
   */
  @NonNull
  public final View symbol;

  @NonNull
  public final TextView title;

  private UcenterWhatIsAdvancedServerExplainItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView img, @NonNull View symbol, @NonNull TextView title) {
    this.root = root;
    this.img = img;
    this.symbol = symbol;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerExplainItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView so that bind always receives the inflated item
    // root, never the parent that inflating with attach set to true would return.
    View itemView = inflater.inflate(R.layout.ucenter_what_is_advanced_server_explain_item, parent, false);
    if (attachToParent) {
      parent.addView(itemView);
    }
    return bind(itemView);
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerExplainItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UcenterWhatIsAdvancedServerExplainItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, a missing title reports the title id even though img and symbol were found,
    // because id is overwritten just before each lookup.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.symbol;
      View symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root that inflate provides; any other view type
      // makes this cast throw.
      return new UcenterWhatIsAdvancedServerExplainItemBinding((ConstraintLayout) rootView, img,
          symbol, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
