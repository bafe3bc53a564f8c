package com.talvavan.lingjidashi.base.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A fragment without a view that a page adds to its activity to take a photo with the camera or
 * to pick photos from the gallery. The result comes back to the callback as paths of local files
 * (copies in the app's cache), ready to upload; an aborted pick is reported as cancelled.
 */
public class TakePhotoDelegateFragment extends Fragment {

    private static final int REQUEST_CAMERA = 0x5A1;
    private static final int REQUEST_GALLERY = 0x5A2;

    private OnTakePhotoCallback callback;
    private int maxCount = 1;

    /**
     * Gets the photos of a pick.
     */
    public interface OnTakePhotoCallback {
        void onTakePhotoResult(ArrayList<String> paths);

        void onTakePhotoCancel();
    }

    /**
     * A callback with the picked paths (onPicked) or the cancel (onCancel).
     */
    public interface Callback extends OnTakePhotoCallback {
        void onPicked(ArrayList<String> resultList);

        void onCancel();

        @Override
        default void onTakePhotoResult(ArrayList<String> paths) {
            if (paths == null || paths.isEmpty()) {
                onCancel();
            } else {
                onPicked(paths);
            }
        }

        @Override
        default void onTakePhotoCancel() {
            onCancel();
        }
    }

    /**
     * A callback that only needs the photos (onTakeSuccess) and, when the page lets the user take
     * a shown photo away again, the photo taken away (onRemovePicture).
     */
    public static class SimpleOnTakePhotoCallback implements OnTakePhotoCallback {

        public void onTakeSuccess(ArrayList<String> imagePaths) {
        }

        public void onRemovePicture(Object picture) {
        }

        @Override
        public void onTakePhotoResult(ArrayList<String> paths) {
            onTakeSuccess(paths);
        }

        @Override
        public void onTakePhotoCancel() {
        }
    }

    /**
     * Opens the camera; the photo comes back as one path.
     */
    public void takePhoto(OnTakePhotoCallback callback) {
        this.callback = callback;
        this.maxCount = 1;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        start(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the gallery for at most count photos (nothing happens when count is 0).
     */
    public void pickPhoto(OnTakePhotoCallback callback, int count) {
        if (count <= 0) {
            return;
        }
        this.callback = callback;
        this.maxCount = count;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        start(Intent.createChooser(intent, null), REQUEST_GALLERY);
    }

    /**
     * The user took a shown photo away: the callback of the last pick is told.
     */
    public void removePicture(Object picture) {
        if (callback instanceof SimpleOnTakePhotoCallback) {
            ((SimpleOnTakePhotoCallback) callback).onRemovePicture(picture);
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // no camera or gallery app, or the fragment is not attached
            OnTakePhotoCallback current = callback;
            callback = null;
            if (current != null) {
                current.onTakePhotoCancel();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        OnTakePhotoCallback current = callback;
        if (current == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                Object photo = extras != null ? extras.get("data") : null;
                if (photo instanceof Bitmap) {
                    String path = saveBitmap((Bitmap) photo);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            } else {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount() && paths.size() < maxCount; i++) {
                        addCopy(clipData.getItemAt(i).getUri(), paths);
                    }
                } else if (data.getData() != null) {
                    addCopy(data.getData(), paths);
                }
            }
        }
        if (paths.isEmpty()) {
            current.onTakePhotoCancel();
        } else {
            current.onTakePhotoResult(paths);
        }
    }

    private File newCacheFile(String suffix) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "take_photo");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, System.currentTimeMillis() + "_" + dir.list().length + suffix);
    }

    private String saveBitmap(Bitmap bitmap) {
        File file = newCacheFile(".jpg");
        if (file == null) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    private void addCopy(Uri uri, ArrayList<String> paths) {
        Context context = getContext();
        File file = newCacheFile(".jpg");
        if (uri == null || context == null || file == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            paths.add(file.getAbsolutePath());
        } catch (Exception e) {
            // an unreadable picture is left out
        }
    }
}
