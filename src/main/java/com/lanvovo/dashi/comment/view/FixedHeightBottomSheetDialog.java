/*
 * Shows a bottom sheet dialog whose window can be pinned to a given height and whose sheet can
 * start at a given peek height. The sizes are stored at construction and applied in onCreate,
 * after the base dialog has built its content; a zero or negative value leaves that size at its
 * default. The sheet's behavior is looked up once through the material sheet view and cached, and
 * that same behavior receives a callback that dismisses the dialog when the sheet is swiped to
 * hidden.
 */
package com.lanvovo.dashi.comment.view;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class FixedHeightBottomSheetDialog extends BottomSheetDialog {

    private Window window;
    private boolean initialized;

    private int height;
    private int peekHeight;

    /**
     * Filled and cached by getBottomSheetBehavior; it stays null until the sheet view is found, so
     * every user goes through that method before touching it.
     */
    private BottomSheetBehavior behavior;

    public FixedHeightBottomSheetDialog(@NonNull final Context context, final int theme, int height, int peekHeight) {
        super(context, theme);

        initSizes(height, peekHeight);
    }

    private void initSizes(int height, int peekHeight) {
        this.window = getWindow();
        this.height = height;
        this.peekHeight = peekHeight;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialized = true;

        // These steps come after super.onCreate, which builds the dialog content that the behavior
        // lookup searches for the sheet view.
        applyPeekHeight();
        applyLayout();
        attachCallback();
    }

    private void applyPeekHeight() {
        if (this.peekHeight <= 0) {
            return;
        }

        if (this.getBottomSheetBehavior() != null) {
            behavior.setPeekHeight(peekHeight);
        }
    }

    private void applyLayout() {
        if (height <= 0) {
            return;
        }

        // Width always fills the screen, and only the height is fixed; gravity keeps the shortened
        // window at the bottom.
        this.window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    private BottomSheetBehavior getBottomSheetBehavior() {
        if (this.behavior != null) {
            return this.behavior;
        }

        View bottomSheet = this.window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }

        this.behavior = BottomSheetBehavior.from(bottomSheet);
        return this.behavior;
    }

    private void attachCallback() {
        if (this.getBottomSheetBehavior() != null) {
            this.behavior.setBottomSheetCallback(bottomSheetCallback);
        }
    }


    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();

                        // Resets the sheet to collapsed after dismissing, so it is not left hidden
                        // if this dialog is shown again.
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            };
}
