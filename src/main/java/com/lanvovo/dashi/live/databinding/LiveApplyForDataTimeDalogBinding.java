/*
 * Binds the live_apply_for_data_time_dalog layout to typed fields, among them a DatePickerView, a
 * RadioGroup with two RadioButtons, a header ConstraintLayout and two TextViews. inflate inflates
 * the layout and hands the root to bind. bind looks up each child by id in a fixed order and
 * throws NullPointerException naming the first missing one. The container field is not a child but
 * the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.datapicker.DatePickerView;

public final class LiveApplyForDataTimeDalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePickerView baseLunarDataTime;

  @NonNull
  public final RadioGroup dateType;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView lunarDateConfirmBtn;

  @NonNull
  public final RadioButton lunarDateLunarRadiobtn;

  @NonNull
  public final RadioButton lunarDateSolarRadiobtn;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private LiveApplyForDataTimeDalogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView baseLunarDataTime, @NonNull RadioGroup dateType,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView lunarDateConfirmBtn,
      @NonNull RadioButton lunarDateLunarRadiobtn, @NonNull RadioButton lunarDateSolarRadiobtn,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.baseLunarDataTime = baseLunarDataTime;
    this.dateType = dateType;
    this.headerContainer = headerContainer;
    this.lunarDateConfirmBtn = lunarDateConfirmBtn;
    this.lunarDateLunarRadiobtn = lunarDateLunarRadiobtn;
    this.lunarDateSolarRadiobtn = lunarDateSolarRadiobtn;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only to build the root's layout params; attaching waits for the
    // check below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_apply_for_data_time_dalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyForDataTimeDalogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so only that one is reported
    // even if several are missing.
    missingId: {
      id = R.id.base_lunar_data_time;
      DatePickerView baseLunarDataTime = ViewBindings.findChildViewById(rootView, id);
      if (baseLunarDataTime == null) {
        break missingId;
      }

      id = R.id.date_type;
      RadioGroup dateType = ViewBindings.findChildViewById(rootView, id);
      if (dateType == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.lunar_date_confirm_btn;
      TextView lunarDateConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateConfirmBtn == null) {
        break missingId;
      }

      id = R.id.lunar_date_lunar_radiobtn;
      RadioButton lunarDateLunarRadiobtn = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateLunarRadiobtn == null) {
        break missingId;
      }

      id = R.id.lunar_date_solar_radiobtn;
      RadioButton lunarDateSolarRadiobtn = ViewBindings.findChildViewById(rootView, id);
      if (lunarDateSolarRadiobtn == null) {
        break missingId;
      }

      // No lookup is done for container, so this step cannot report a missing id; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Because container takes no id, a missing title is reported with id set to title, not to
      // the previous radio button.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LiveApplyForDataTimeDalogBinding((LinearLayout) rootView, baseLunarDataTime,
          dateType, headerContainer, lunarDateConfirmBtn, lunarDateLunarRadiobtn,
          lunarDateSolarRadiobtn, container, title);
    }
    // Converts the int id back to its package-qualified resource name so the error message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
