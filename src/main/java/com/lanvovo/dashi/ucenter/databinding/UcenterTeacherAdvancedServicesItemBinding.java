/*
 * Wraps the inflated ucenter_teacher_advanced_services_item layout in typed fields so callers can
 * reach its views without repeated lookups. Both inflate methods build the view tree and pass it
 * to bind. bind resolves each required child by id and wraps the cl_more_container subtree in its
 * own nested binding. If a child is absent, bind throws with that id's resource name. The root
 * LinearLayout also serves as contentLayout, so both fields point at the same view.
 */
package com.lanvovo.dashi.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.ucenter.R;

public final class UcenterTeacherAdvancedServicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This holds a nested binding built over the cl_more_container view, not the view itself.
   */
  @NonNull
  public final UcenterServiceCardMoreItemBinding moreContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView advancedServicesList;

  @NonNull
  public final TextView servicesTypeText;

  private UcenterTeacherAdvancedServicesItemBinding(@NonNull LinearLayout root,
      @NonNull UcenterServiceCardMoreItemBinding moreContainer, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView advancedServicesList, @NonNull TextView servicesTypeText) {
    this.root = root;
    this.moreContainer = moreContainer;
    this.contentLayout = contentLayout;
    this.advancedServicesList = advancedServicesList;
    this.servicesTypeText = servicesTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcenterTeacherAdvancedServicesItemBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, and
    // attaching is done by hand below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View itemView = inflater.inflate(R.layout.ucenter_teacher_advanced_services_item, parent, false);
    if (attachToParent) {
      parent.addView(itemView);
    }
    return bind(itemView);
  }

  @NonNull
  public static UcenterTeacherAdvancedServicesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static UcenterTeacherAdvancedServicesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_more_container;
      View moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }
      UcenterServiceCardMoreItemBinding binding_moreContainer = UcenterServiceCardMoreItemBinding.bind(moreContainer);

      // No lookup is done here because the root itself is this field, so contentLayout and root
      // are the same LinearLayout and this step can never fail.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_advanced_services;
      RecyclerView advancedServicesList = ViewBindings.findChildViewById(rootView, id);
      if (advancedServicesList == null) {
        break missingId;
      }

      id = R.id.tv_services_type;
      TextView servicesTypeText = ViewBindings.findChildViewById(rootView, id);
      if (servicesTypeText == null) {
        break missingId;
      }

      return new UcenterTeacherAdvancedServicesItemBinding((LinearLayout) rootView, binding_moreContainer,
          contentLayout, advancedServicesList, servicesTypeText);
    }
    // This is reached only by a break, and id still holds the last id tried; for example, if
    // rv_advanced_services is absent the message names it, even though cl_more_container was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
