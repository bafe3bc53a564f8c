/*
 * Binds the pay coupon container layout's views to typed final fields so callers reach them
 * without lookups. inflate inflates the layout and hands the root to bind, which finds each
 * required child by id. If a child is missing, bind throws a NullPointerException naming that id.
 * The root RelativeLayout is returned both by getRoot and as the container field, and the toolbar
 * child is wrapped in its own BaseTopBarBinding.
 */
package com.lanvovo.dashi.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvovo.dashi.pay.R;
import com.talvavan.lingjidashi.base.databinding.BaseTopBarBinding;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class PayCouponContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ControllerTab tabLayout;

    /**
     * A nested binding for the included toolbar, not a plain view; its own children are reached
     * through it.
     */
    @NonNull
    public final BaseTopBarBinding topBar;

    @NonNull
    public final TextView tvGetMoreCoupon;

    @NonNull
    public final TextView tvWarnTip;

    @NonNull
    public final View viewBg;

    @NonNull
    public final ControllerViewPager viewPager;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private PayCouponContainerLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull ControllerTab tabLayout,
            @NonNull BaseTopBarBinding topBar, @NonNull TextView tvGetMoreCoupon,
            @NonNull TextView tvWarnTip, @NonNull View viewBg,
            @NonNull ControllerViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.topBar = topBar;
        this.tvGetMoreCoupon = tvGetMoreCoupon;
        this.tvWarnTip = tvWarnTip;
        this.viewBg = viewBg;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayCouponContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from a parent, and the view
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCouponContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.pay_coupon_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCouponContainerLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the error after the block can name the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block; the only normal exit is the return
        // at its end.
        missingId: {
            // container is the root itself, cast rather than looked up, so a root that is not a
            // RelativeLayout fails here with a ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.tab_layout;
            ControllerTab tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            BaseTopBarBinding binding_topBar = BaseTopBarBinding.bind(topBar);

            id = R.id.tv_get_more_coupon;
            TextView tvGetMoreCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvGetMoreCoupon == null) {
                break missingId;
            }

            id = R.id.tv_warn_tip;
            TextView tvWarnTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWarnTip == null) {
                break missingId;
            }

            id = R.id.viewBg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ControllerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new PayCouponContainerLayoutBinding((RelativeLayout) rootView, container, tabLayout,
                    binding_topBar, tvGetMoreCoupon, tvWarnTip, viewBg, viewPager);
        }
        // Reached only through a break; getResourceName gives the full "package:id/entry" name of
        // the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
