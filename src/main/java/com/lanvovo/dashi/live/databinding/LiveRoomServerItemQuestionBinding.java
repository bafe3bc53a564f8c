/*
 * Binds a question row in a ConstraintLayout: a nested small divider layout plus two TextViews.
 * bind looks up the divider first and binds it through BaseDividerSmallLayoutBinding, then finds
 * the two text views. It throws a NullPointerException naming the first id not found.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;

public final class LiveRoomServerItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding, not a View, because the divider is an included layout whose own children are
   * resolved by its bind.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  /**
   * Found under id shopcart_pop_go_ask rather than an id matching the field name. questionText
   * likewise uses shopcart_pop_question, the same pair of ids LiveRoomShopcartAskQuestionVsBinding
   * reads.
   */
  @NonNull
  public final TextView goAskText;

  @NonNull
  public final TextView questionText;

  private LiveRoomServerItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseDividerSmallLayoutBinding divider, @NonNull TextView goAskText,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.divider = divider;
    this.goAskText = goAskText;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_server_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound as soon as it is found, so its inner lookups run before the text
      // views are checked.
      BaseDividerSmallLayoutBinding binding_divider = BaseDividerSmallLayoutBinding.bind(divider);

      id = R.id.shopcart_pop_go_ask;
      TextView goAskText = ViewBindings.findChildViewById(rootView, id);
      if (goAskText == null) {
        break missingId;
      }

      id = R.id.shopcart_pop_question;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; other root types throw
      // ClassCastException.
      return new LiveRoomServerItemQuestionBinding((ConstraintLayout) rootView, binding_divider,
          goAskText, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
