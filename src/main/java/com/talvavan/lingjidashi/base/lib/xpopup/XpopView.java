package com.talvavan.lingjidashi.base.lib.xpopup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Full-screen views of pictures, opened from the picture tapped.
 */
public final class XpopView {

    private XpopView() {
    }

    /** Opens the picture at url full screen, growing out of srcView. */
    public static void showImage(ImageView srcView, String url) {
        if (srcView == null) {
            return;
        }
        new XPopup.Builder(srcView.getContext())
                .asImageViewer(srcView, url, new GlideImageLoader())
                .show();
    }

    /** Loads the viewer's pictures with Glide. */
    static class GlideImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            Glide.with(imageView).load(uri).into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
