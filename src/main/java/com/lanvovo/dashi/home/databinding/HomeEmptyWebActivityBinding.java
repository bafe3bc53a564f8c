/*
 * Holds typed references to the views of the home_empty_web_activity layout: a LinearLayout root
 * with a back ImageView, a ConstraintLayout title bar and a WebView. An instance comes either from
 * inflate, which inflates the layout and passes the root on, or from bind directly. bind finds all
 * three children by id and throws NullPointerException rather than build a binding with a missing
 * view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.home.R;

public final class HomeEmptyWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final WebView webview;

  private HomeEmptyWebActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout titleBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleBar = titleBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEmptyWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEmptyWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout
    // parameters. The manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_empty_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEmptyWebActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as backIv, titleBar, webview. Because id is set before each one, a missing
    // titleBar, for example, leaves id at R.id.titleBar for the message below.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new HomeEmptyWebActivityBinding((LinearLayout) rootView, backIv, titleBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
