/*
 * Opens PhotoViewActivity for a list of image URLs, passing the list under "IMG_URL" and the
 * starting position under "IMG_INDEX".
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvavan.lingjidashi.base.lib.activity.PhotoViewActivity;

import java.io.Serializable;
import java.util.List;

public class PhotoViewUtil {
    public static void startPhotoView(Activity activity, List<String> photoUrlList) {
        Intent intent = new Intent(activity,PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException unless the list's class is Serializable, as ArrayList
        // is.
        bundle.putSerializable("IMG_URL", (Serializable) photoUrlList);
        intent.putExtras(bundle);
        // This overload always starts at the first image, index 0.
        intent.putExtra("IMG_INDEX", 0);
        activity.startActivity(intent);
    }

    public static void startPhotoView(Activity activity, List<String> photoUrlList, int index) {
        Intent intent = new Intent(activity,PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("IMG_URL", (Serializable) photoUrlList);
        intent.putExtras(bundle);
        // The index is passed as given; no range check against the list is made here.
        intent.putExtra("IMG_INDEX", index);
        activity.startActivity(intent);
    }

    public static void preview(Activity activity, List<String> photoUrlList, int index) {
        startPhotoView(activity, photoUrlList, index);
    }
}
