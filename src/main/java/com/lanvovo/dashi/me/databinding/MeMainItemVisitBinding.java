/*
 * Binds the me_main_item_visit layout to typed references for its six child views. inflate builds
 * the tree and bind looks up each id in turn. bind returns a MeMainItemVisitBinding only when all
 * six are found and the root is a ConstraintLayout. Otherwise it throws and names the missing id.
 */
package com.lanvovo.dashi.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.me.R;

public final class MeMainItemVisitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RCImageView avatar;
    @NonNull
    public final TextView cf;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView ivTagIcon;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView online;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    private MeMainItemVisitBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView avatar, @NonNull TextView cf, @NonNull ImageView cover, @NonNull ImageView ivTagIcon, @NonNull TextView name, @NonNull ImageView online) {
        this.root = rootView;
        this.avatar = avatar;
        this.cf = cf;
        this.cover = cover;
        this.ivTagIcon = ivTagIcon;
        this.name = name;
        this.online = online;
    }

    @NonNull
    public static MeMainItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeMainItemVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false, and attaching is done
        // separately by addView. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.me_main_item_visit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeMainItemVisitBinding bind(@NonNull View rootView) {
        // Each nested check only runs when the one before it found its view, and id is updated
        // before every lookup. A failure at any depth falls out to the throw with the id of the
        // first missing view. For example, if avatar and cf exist but cover does not, the message
        // names cover.
        int id = R.id.avatar;
        RCImageView avatar = (RCImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.cf;
            TextView cf = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cf != null) {
                id = R.id.cover;
                ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (cover != null) {
                    id = R.id.iv_tag_icon;
                    ImageView ivTagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivTagIcon != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (name != null) {
                            id = R.id.online;
                            ImageView online = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (online != null) {
                                // The root is cast rather than looked up, so a
                                // non-ConstraintLayout root fails here with ClassCastException
                                // even after all six children were found.
                                return new MeMainItemVisitBinding((ConstraintLayout) rootView, avatar, cf, cover, ivTagIcon, name, online);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
