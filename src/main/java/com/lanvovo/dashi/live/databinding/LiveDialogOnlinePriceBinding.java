/*
 * Wraps the inflated live_dialog_online_price layout, whose root is a BLConstraintLayout holding a
 * single RecyclerView. Both inflate overloads pass the new view tree to bind, which looks up the
 * list by id and either builds the binding or throws naming the missing id, so a returned binding
 * never holds a null view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLConstraintLayout;

public final class LiveDialogOnlinePriceBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView priceList;

    private LiveDialogOnlinePriceBinding(@NonNull BLConstraintLayout rootLayout,
                                         @NonNull RecyclerView priceList) {
        this.rootLayout = rootLayout;
        this.priceList = priceList;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveDialogOnlinePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogOnlinePriceBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and
        // attaching is done by hand below; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.live_dialog_online_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogOnlinePriceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.rv_price;
            RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
            if (priceList == null) {
                break missingId;
            }

            // The cast needs the layout root to be a BLConstraintLayout; a root of any other view
            // type makes bind throw ClassCastException instead.
            return new LiveDialogOnlinePriceBinding((BLConstraintLayout) rootView, priceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
