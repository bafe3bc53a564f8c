/*
 * Binds the ucenter_service_card_more_item layout to typed fields for its divider, arrow image and
 * show-more text, with a ConstraintLayout root. Both inflate overloads end in bind, so a holder
 * exists only once all three children were found. The fields are final and are never reassigned.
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
import com.talvavan.lingjidashi.base.lib.view.Divider;

public final class UcenterServiceCardMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView showMoreText;

  private UcenterServiceCardMoreItemBinding(@NonNull ConstraintLayout root,
      @NonNull Divider divider, @NonNull ImageView arrowImage, @NonNull TextView showMoreText) {
    this.root = root;
    this.divider = divider;
    this.arrowImage = arrowImage;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterServiceCardMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built, so the root's layout_ attributes from the
    // XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterServiceCardMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ucenter_service_card_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterServiceCardMoreItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in the order divider, ivArrow, tvShowMore, and the first absent one
      // ends the search.
      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view error.
      return new UcenterServiceCardMoreItemBinding((ConstraintLayout) rootView, divider, arrowImage,
          showMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
