/*
 * Couples a refresh layout to a CoordinatorLayout's app bars, with one offset listener registered
 * per direct AppBarLayout child. Each listener forwards two flags to the caller's listener.
 */
package com.scwang.smartrefresh.layout.util;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorAppBarHelper {

    // For a CoordinatorLayout content view, turns off the host's nested scrolling and reports
    // whether each AppBarLayout is fully expanded (offset >= 0) or fully collapsed.
    public static void bindAppBarListener(View view, RefreshKernel refreshLayout, CoordinatorLayoutListener listener) {
        try {
            if (view instanceof CoordinatorLayout) {
                refreshLayout.getRefreshLayout().setEnableNestedScroll(false);
                ViewGroup p = (ViewGroup) view;
                // Walks the direct children from last to first. AppBarLayouts nested deeper in the
                // tree are not found.
                for (int i = p.getChildCount() - 1; i >= 0; i--) {
                    View child = p.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                                boolean enable = offset >= 0;
                                // The bar counts as collapsed when range plus offset reaches zero.
                                // With a range of 200, offset -200 gives 0 and reports true, while
                                // offset 0 gives enable true and collapsed false.
                                listener.onCoordinatorUpdate(enable, appBarLayout.getTotalScrollRange() + offset <= 0);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable during setup, such as a null refreshLayout, is printed and not
            // rethrown. Listeners added before the failure stay registered.
            e.printStackTrace();
        }
    }
}
