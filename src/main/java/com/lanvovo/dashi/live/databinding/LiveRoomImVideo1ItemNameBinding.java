/*
 * Binds a layout whose views are added straight into a caller's container, so the binding has no
 * root of its own. inflate adds the layout's views to the given parent and binds the parent
 * itself. bind finds five required children by id and throws at the first missing one. getRoot
 * returns whatever view was passed to bind, so the binding shares that container with any other
 * children it holds.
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

public final class LiveRoomImVideo1ItemNameBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds the container passed to bind, not a view created from
   * this layout.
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

  /**
   * Stores rootView as given; there is no cast here, unlike the other bindings, so any view type
   * can serve as the root.
   */
  private LiveRoomImVideo1ItemNameBinding(@NonNull View rootView,
      @NonNull ImageView newUserSymbol, @NonNull TextView userName, @NonNull ImageView userRole,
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

  /**
   * Only this two-argument inflate exists: the layout cannot be inflated without a container to
   * add its views to.
   */
  @NonNull
  public static LiveRoomImVideo1ItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check, because @NonNull is only an annotation; a null parent fails here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Uses the two-argument inflate, which attaches to parent, so the layout's views become
    // children of parent and the return value is not needed.
    inflater.inflate(R.layout.live_room_im_video1_item_name, parent);
    // Binds the parent, since that is where the inflated children now are; if parent already held
    // views with the same ids, the lookups below may find those.
    return bind(parent);
  }

  @NonNull
  public static LiveRoomImVideo1ItemNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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

      // The parent passed to inflate becomes the root returned by getRoot.
      return new LiveRoomImVideo1ItemNameBinding(rootView, newUserSymbol, userName, userRole,
          userSymbolGroupLevel, userSymbolLevel);
    }
    // Only reached by a break; id holds the first missing view in lookup order, from
    // new_user_symbol through user_symbol_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
