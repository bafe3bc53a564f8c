/*
 * Binds the live_fragment_pk_contribute_list layout: a BLConstraintLayout root holding a
 * SmartRefreshLayout, a RecyclerView, a StatusView, a background ImageView and two reward texts.
 * The inflate overloads build the view tree and pass it to bind. bind looks up the six ids in
 * order and either constructs the binding or throws naming the first id it could not find, so
 * every public field is non-null once a binding exists.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveFragmentPkContributeListBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootLayout;

    /**
     * Resolved from base_refresh_layout. That id, base_refresh_list and base_state_container must
     * all be present in this layout, or bind throws.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView refreshList;

    @NonNull
    public final StatusView stateContainer;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView rewardTip;

    @NonNull
    public final BLTextView rewardToHelp;

    /**
     * Private, so instances come only from bind once all six lookups have succeeded. The argument
     * order must match the call in bind, which passes the views in the same order they are looked
     * up.
     */
    private LiveFragmentPkContributeListBinding(@NonNull BLConstraintLayout rootLayout,
                                                @NonNull SmartRefreshLayout refreshLayout,
                                                @NonNull RecyclerView refreshList,
                                                @NonNull StatusView stateContainer,
                                                @NonNull ImageView backgroundImage,
                                                @NonNull TextView rewardTip,
                                                @NonNull BLTextView rewardToHelp) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.refreshList = refreshList;
        this.stateContainer = stateContainer;
        this.backgroundImage = backgroundImage;
        this.rewardTip = rewardTip;
        this.rewardToHelp = rewardToHelp;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LiveFragmentPkContributeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveFragmentPkContributeListBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params, then adds the root
        // by hand when asked. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.live_fragment_pk_contribute_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveFragmentPkContributeListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // The order of the checks decides which id is reported. For example, if iv_bg and
        // tv_reward_tip are both absent, the break at iv_bg names it, and tv_reward_tip is never
        // looked up.
        missingId: {
            id = R.id.base_refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.base_refresh_list;
            RecyclerView refreshList = ViewBindings.findChildViewById(rootView, id);
            if (refreshList == null) {
                break missingId;
            }

            id = R.id.base_state_container;
            StatusView stateContainer = ViewBindings.findChildViewById(rootView, id);
            if (stateContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip;
            TextView rewardTip = ViewBindings.findChildViewById(rootView, id);
            if (rewardTip == null) {
                break missingId;
            }

            id = R.id.tv_reward_to_help;
            // The view under tv_reward_to_help must be a BLTextView. findChildViewById casts to
            // the requested type, so a plain TextView there throws ClassCastException rather than
            // being reported as missing.
            BLTextView rewardToHelp = ViewBindings.findChildViewById(rootView, id);
            if (rewardToHelp == null) {
                break missingId;
            }

            // Requires the inflated root to be a BLConstraintLayout; a root of any other view type
            // throws ClassCastException.
            return new LiveFragmentPkContributeListBinding((BLConstraintLayout) rootView, refreshLayout, refreshList,
                    stateContainer, backgroundImage, rewardTip, rewardToHelp);
        }
        // id still holds the lookup that failed. getResourceName turns it into a readable
        // package:type/entry name, so the exception text identifies the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
