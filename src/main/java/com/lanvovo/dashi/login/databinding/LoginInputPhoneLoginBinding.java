package com.lanvovo.dashi.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.login.R;

/**
 * View binding of login_input_phone_login.xml (area code and phone number input).
 */
public final class LoginInputPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneArea;

  @NonNull
  public final EditText phoneEt;

  private LoginInputPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneArea,
      @NonNull EditText phoneEt) {
    this.rootView = rootView;
    this.phoneArea = phoneArea;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_input_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputPhoneLoginBinding bind(@NonNull View rootView) {
    TextView phoneArea = ViewBindings.findChildViewById(rootView, R.id.phone_area);
    EditText phoneEt = ViewBindings.findChildViewById(rootView, R.id.phone_et);
    if (phoneArea == null || phoneEt == null) {
      throw new NullPointerException("Missing required view in login_input_phone_login: "
          + rootView.getResources().getResourceName(phoneArea == null ? R.id.phone_area : R.id.phone_et));
    }
    return new LoginInputPhoneLoginBinding((LinearLayout) rootView, phoneArea, phoneEt);
  }
}
