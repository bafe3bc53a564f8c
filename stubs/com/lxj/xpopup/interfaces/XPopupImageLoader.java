// Stand-in for XPopup's XPopupImageLoader (com.lxj:xpopup, not served by Maven): loads the picture
// an image-viewer popup shows.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
