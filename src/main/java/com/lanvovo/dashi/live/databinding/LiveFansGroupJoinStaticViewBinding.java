/*
 * Binds the live_fans_group_join_static_view layout, whose views are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate attaches the
 * layout and then calls bind on the parent, which finds the gold and join views below it and
 * throws naming the first id that is absent.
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

public final class LiveFansGroupJoinStaticViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView goldIcon;

    @NonNull
    public final TextView joinText;

    private LiveFansGroupJoinStaticViewBinding(@NonNull View rootView, @NonNull ImageView goldIcon,
                                               @NonNull TextView joinText) {
        this.rootView = rootView;
        this.goldIcon = goldIcon;
        this.joinText = joinText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveFansGroupJoinStaticViewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
        // before LayoutInflater is called, with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to a non-null root, leaving no
        // separate layout root to bind; this is why bind receives parent.
        inflater.inflate(R.layout.live_fans_group_join_static_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LiveFansGroupJoinStaticViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.gold;
            ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
            if (goldIcon == null) {
                break missingId;
            }

            id = R.id.join;
            TextView joinText = ViewBindings.findChildViewById(rootView, id);
            if (joinText == null) {
                break missingId;
            }

            // No cast is made, so the root stays whatever view was passed in, whatever its type.
            return new LiveFansGroupJoinStaticViewBinding(rootView, goldIcon, joinText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
