/*
 * View binding for the login dialog layout. inflate creates the view tree, and bind looks up each
 * required child by id, wrapping the two included input layouts in their own bindings. bind stops
 * at the first missing id and throws a NullPointerException naming it, so callers get either a
 * fully populated binding or an exception.
 */
package com.lanvovo.dashi.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.login.R;
import com.noober.background.view.BLLinearLayout;

/**
 * 登录弹框
 */
public final class LoginLoginDialogLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the given root to BLLinearLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final BLLinearLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView confirm;

  /**
   * Binding for the included code-input layout, built by LoginInputCodeLoginBinding.bind on the
   * child found under login_code_input.
   */
  @NonNull
  public final LoginInputCodeLoginBinding loginCodeInput;

  @NonNull
  public final LoginInputPhoneLoginBinding loginPhoneInput;

  @NonNull
  public final TextView userPrivacy;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LoginLoginDialogLayoutBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView backImage,
      @NonNull CheckBox checkbox, @NonNull TextView confirm,
      @NonNull LoginInputCodeLoginBinding loginCodeInput,
      @NonNull LoginInputPhoneLoginBinding loginPhoneInput, @NonNull TextView userPrivacy) {
    this.root = rootView;
    this.backImage = backImage;
    this.checkbox = checkbox;
    this.confirm = confirm;
    this.loginCodeInput = loginCodeInput;
    this.loginPhoneInput = loginPhoneInput;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // view itself when attachToParent is true.
    View root = inflater.inflate(R.layout.login_login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLoginDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out, id
    // still holds the missing id for the message below.
    missingId: {
      id = R.id.backIv;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.login_code_input;
      View loginCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeInput == null) {
        break missingId;
      }
      LoginInputCodeLoginBinding binding_loginCodeInput = LoginInputCodeLoginBinding.bind(loginCodeInput);

      id = R.id.login_phone_input;
      View loginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInput == null) {
        break missingId;
      }
      LoginInputPhoneLoginBinding binding_loginPhoneInput = LoginInputPhoneLoginBinding.bind(loginPhoneInput);

      id = R.id.user_privacy;
      TextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      return new LoginLoginDialogLayoutBinding((BLLinearLayout) rootView, backImage, checkbox,
          confirm, binding_loginCodeInput, binding_loginPhoneInput, userPrivacy);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
