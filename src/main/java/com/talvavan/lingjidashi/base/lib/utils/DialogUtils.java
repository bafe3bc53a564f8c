package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Popups shown from a page without a layout of their own.
 */
public final class DialogUtils {

    public static final PopupManager popupManager = new PopupManager();

    private DialogUtils() {
    }

    public static final class PopupManager {

        private PopupManager() {
        }

        /**
         * Shows the image at url in a popup over the page; a tap closes it. onResult runs once, when
         * the popup closes. With no image (or a closing page) there is nothing to show, and
         * onResult runs at once.
         */
        public void showImagePopup(Activity activity, String url, Function0<Unit> onResult) {
            if (activity == null || activity.isFinishing() || TextUtils.isEmpty(url)) {
                if (onResult != null) {
                    onResult.invoke();
                }
                return;
            }
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setOnDismissListener(d -> {
                if (onResult != null) {
                    onResult.invoke();
                }
            });
            Glide.with(activity).load(url).into(imageView);
            dialog.show();
        }
    }
}
