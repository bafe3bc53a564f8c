/*
 * Wraps a layout whose views are inflated straight into an existing container, giving typed access
 * to the name line of a message item. Unlike the other item bindings, inflate requires a parent,
 * adds the layout's views to it during inflation, and binds the parent itself. bind therefore
 * treats whatever view it receives as the root, without a cast. It finds five child ids in order
 * and throws on the first that is missing.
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

/**
 * <p>文件描述：im用户名称viewbinding<p>
 */
public final class LiveRoomImVideoItemNameBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores the view it was given unchanged. After inflate, this
     * is the caller's parent container, not a view created from the layout.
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
     * Only bind calls this, once every child lookup has succeeded.
     */
    private LiveRoomImVideoItemNameBinding(@NonNull View rootView, @NonNull ImageView newUserSymbol,
            @NonNull TextView userName, @NonNull ImageView userRole, @NonNull TextView userSymbolGroupLevel,
            @NonNull ImageView userSymbolLevel) {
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
        // Returns the container passed to bind, which after inflate is the same parent the caller
        // supplied.
        return rootView;
    }

    @NonNull
    public static LiveRoomImVideoItemNameBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent cannot be null here, because the layout's views have no other place to go and
        // parent becomes the root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root adds the inflated views to parent, so they
        // can then be found under it.
        inflater.inflate(R.layout.live_room_im_video_item_name, parent);
        // Binding parent rather than the inflated result means the lookups search the whole
        // container, including any children it already had.
        return bind(parent);
    }

    /**
     * The lookups may match views anywhere under rootView. A null breaks out of the labelled block
     * with id still naming that view.
     */
    @NonNull
    public static LiveRoomImVideoItemNameBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a failed lookup can report its resource name.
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

            // Reached only when all five views were found; rootView is stored as given.
            return new LiveRoomImVideoItemNameBinding(rootView, newUserSymbol, userName, userRole,
                    userSymbolGroupLevel, userSymbolLevel);
        }
        // The numeric id is turned into its resource name for the error message. A missing
        // user_role, for example, is reported as id/user_role.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
