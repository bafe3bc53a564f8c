/*
 * Binds the ucenter_tcenter_credential_item layout: a LinearLayout root wrapping a single
 * RecyclerView, rvCredential, exposed as credentialList. Both inflate overloads pass through bind,
 * which returns the holder only once rvCredential is found and otherwise throws with that id's
 * resource name.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;

public final class UcenterTcenterCredentialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView credentialList;

  private UcenterTcenterCredentialItemBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView credentialList) {
    this.root = root;
    this.credentialList = credentialList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterTcenterCredentialItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built, so the root's XML layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterTcenterCredentialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.ucenter_tcenter_credential_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterTcenterCredentialItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // rvCredential is the only required child, so it is the only id the error can name.
      id = R.id.rvCredential;
      RecyclerView credentialList = ViewBindings.findChildViewById(rootView, id);
      if (credentialList == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new UcenterTcenterCredentialItemBinding((LinearLayout) rootView, credentialList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
