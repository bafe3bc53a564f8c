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
 * View binding of login_input_code_login.xml (SMS code input and its send button).
 */
public final class LoginInputCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeGet;

  private LoginInputCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull TextView codeGet) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.codeGet = codeGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInputCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_input_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputCodeLoginBinding bind(@NonNull View rootView) {
    EditText codeEt = ViewBindings.findChildViewById(rootView, R.id.code_et);
    TextView codeGet = ViewBindings.findChildViewById(rootView, R.id.code_get);
    if (codeEt == null || codeGet == null) {
      throw new NullPointerException("Missing required view in login_input_code_login: "
          + rootView.getResources().getResourceName(codeEt == null ? R.id.code_et : R.id.code_get));
    }
    return new LoginInputCodeLoginBinding((LinearLayout) rootView, codeEt, codeGet);
  }
}
