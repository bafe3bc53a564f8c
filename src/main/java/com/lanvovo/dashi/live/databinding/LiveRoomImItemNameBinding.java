/*
 * Binds the views of the live_room_im_item_name layout to typed fields. inflate adds the layout's
 * children straight into a caller-given parent, and bind then uses that parent as the root and
 * looks up five child views by ID under it. The binding is built only after every lookup succeeds.
 * Otherwise it fails with an exception naming the first ID that was not found.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

public final class LiveRoomImItemNameBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view the caller gave bind. It is typed as a
   * plain View because bind casts it to no layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView newUserSymbol;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userRole;

  @NonNull
  public final TextView userSymbolGroupLevel;

  @NonNull
  public final ImageView userSymbolLevel;

  private LiveRoomImItemNameBinding(@NonNull View rootView, @NonNull ImageView newUserSymbol,
      @NonNull TextView userName, @NonNull ImageView userRole,
      @NonNull TextView userSymbolGroupLevel, @NonNull ImageView userSymbolLevel) {
    this.rootView = rootView;
    this.newUserSymbol = newUserSymbol;
    this.userName = userName;
    this.userRole = userRole;
    this.userSymbolGroupLevel = userSymbolGroupLevel;
    this.userSymbolLevel = userSymbolLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated children are added to it, and it then becomes
    // the root that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_room_im_item_name, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveRoomImItemNameBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the labeled block it still holds the ID
    // that was not found. For example, if new_user_symbol is found but user_name is not, the
    // message names user_name even when later IDs are missing too.
    int id;
    missingId: {
      id = R.id.new_user_symbol;
      ImageView newUserSymbol = ViewBindings.findChildViewById(rootView, id);
      if (newUserSymbol == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_role;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.user_symbol_group_level;
      TextView userSymbolGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolGroupLevel == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = ViewBindings.findChildViewById(rootView, id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      return new LiveRoomImItemNameBinding(rootView, newUserSymbol, userName, userRole,
          userSymbolGroupLevel, userSymbolLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
