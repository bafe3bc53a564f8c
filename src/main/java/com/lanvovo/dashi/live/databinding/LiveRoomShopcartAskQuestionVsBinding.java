/*
 * Binds a layout whose root is itself a ShopCartQuestionLayout holding a go-ask TextView and a
 * question TextView. bind resolves the two text ids in order, then exposes the root twice: through
 * getRoot and through the public questionLayout field. Both refer to the same object.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartQuestionLayout;

public final class LiveRoomShopcartAskQuestionVsBinding implements ViewBinding {
  @NonNull
  private final ShopCartQuestionLayout rootView;

  @NonNull
  public final TextView goAskText;

  @NonNull
  public final TextView questionText;

  /**
   * Same object as rootView; it gives public field access to what getRoot returns, since rootView
   * is private.
   */
  @NonNull
  public final ShopCartQuestionLayout questionLayout;

  private LiveRoomShopcartAskQuestionVsBinding(@NonNull ShopCartQuestionLayout rootView,
      @NonNull TextView goAskText, @NonNull TextView questionText,
      @NonNull ShopCartQuestionLayout questionLayout) {
    this.rootView = rootView;
    this.goAskText = goAskText;
    this.questionText = questionText;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public ShopCartQuestionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated ShopCartQuestionLayout as the returned view. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.live_room_shopcart_ask_question_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast happens only after both text views are found, and throws ClassCastException if
      // the root is any other view type.
      ShopCartQuestionLayout questionLayout = (ShopCartQuestionLayout) rootView;

      return new LiveRoomShopcartAskQuestionVsBinding((ShopCartQuestionLayout) rootView, goAskText,
          questionText, questionLayout);
    }
    // The missing id is named by resource name, for example ending in id/shopcart_pop_question
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
