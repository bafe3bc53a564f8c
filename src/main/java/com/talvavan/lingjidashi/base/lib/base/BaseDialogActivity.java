package com.talvavan.lingjidashi.base.lib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * An activity shown as a panel at the bottom of the screen over the page below (give it a
 * translucent theme in the manifest); touching outside the panel closes it.
 */
public abstract class BaseDialogActivity extends BaseLingJiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
