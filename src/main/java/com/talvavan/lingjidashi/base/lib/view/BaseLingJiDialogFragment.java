/*
 * Base class for no-title dialog fragments. onCreate passes the fragment to Router.inject and then
 * calls initData. onCreateView inflates the layout id from the subclass, and onViewCreated runs
 * onBindView and then onViewReady. The first onStart sizes the dialog window through computeSize,
 * using the screen's pixel size. The dialog ignores outside touches and has a transparent window
 * background.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvavan.lingjidashi.base.lib.base.fragment.LayoutCallback;
import com.talvavan.lingjidashi.base.lib.router.Router;

public abstract class BaseLingJiDialogFragment extends AppCompatDialogFragment implements LayoutCallback {

    private boolean sizeApplied = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar and keeps the current theme; it takes effect here
        // because onCreate runs before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE,getTheme());
        Router.inject(this);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the dialog returns to the foreground. The flag makes sure the
        // size is computed and applied only on the first start.
        // An embedded fragment (added to a container, not shown) has no dialog window to size.
        if(!sizeApplied && getDialog() != null){
            DisplayMetrics metrics = new DisplayMetrics();
            // Takes the default display's full pixel size, e.g. a 1080x1920 screen passes 1080 and
            // 1920 to computeSize.
            getActivity().getWindowManager().getDefaultDisplay()
                    .getMetrics(metrics);
            int[] size = computeSize(metrics.widthPixels,metrics.heightPixels);
            // size[0] is the width and size[1] the height; each may be a pixel count or a
            // LayoutParams constant such as WRAP_CONTENT.
            getDialog().getWindow().setLayout(size[0],size[1]);
            sizeApplied = true;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the window no longer closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(),container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onBindView runs first, so views it looks up are ready when onViewReady runs.
        onBindView(view);
        onViewReady();
    }

    /**
     * Receives the screen width and height in pixels and returns {width, height} for the dialog
     * window.
     */
    protected abstract int[] computeSize(int width,int height);
    /**
     * Hook called from onCreate after Router.inject and before any view exists; it does nothing by
     * default.
     */
    public void initData(){

    }

}
