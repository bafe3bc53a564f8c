package com.talvavan.lingjidashi.base.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Picks pictures with the system apps: a photo from the camera or up to max images from the
 * gallery. The chosen pictures are copied into the app's cache and handed on as file paths.
 */
public class ImageSelector {

    private static final String TAG = "ImageSelector";
    private static final int REQUEST_CAMERA = 0x61;
    private static final int REQUEST_GALLERY = 0x62;

    public static class Result {
        private final boolean cancel;
        private final List<String> paths;

        public Result(boolean cancel, List<String> paths) {
            this.cancel = cancel;
            this.paths = paths;
        }

        public boolean isCancel() {
            return cancel;
        }

        public List<String> getPaths() {
            return paths;
        }
    }

    public Observable<Result> takePhoto(FragmentActivity activity) {
        return start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, 1);
    }

    public Observable<Result> selectImages(FragmentActivity activity, int max) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        return start(activity, intent, REQUEST_GALLERY, max);
    }

    private Observable<Result> start(FragmentActivity activity, Intent intent, int requestCode, int max) {
        FragmentManager manager = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        PublishSubject<Result> subject = PublishSubject.create();
        fragment.request(intent, requestCode, max, subject);
        return subject.take(1);
    }

    /**
     * The headless fragment that starts the picker and receives its result.
     */
    public static class ResultFragment extends Fragment {

        private PublishSubject<Result> subject;
        private int max;

        void request(Intent intent, int requestCode, int max, PublishSubject<Result> subject) {
            this.subject = subject;
            this.max = max;
            try {
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                subject.onNext(new Result(true, new ArrayList<>()));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (subject == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                subject.onNext(new Result(true, new ArrayList<>()));
                return;
            }
            List<String> paths = new ArrayList<>();
            Context context = requireContext();
            if (requestCode == REQUEST_CAMERA) {
                Bundle extras = data.getExtras();
                Object bitmap = extras != null ? extras.get("data") : null;
                if (bitmap instanceof Bitmap) {
                    String path = saveBitmap(context, (Bitmap) bitmap);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < max; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
                for (Uri uri : uris) {
                    String path = copyToCache(context, uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
            subject.onNext(new Result(paths.isEmpty(), paths));
        }

        private static File newCacheFile(Context context) {
            return new File(context.getCacheDir(), "image_" + System.nanoTime() + ".jpg");
        }

        private static String saveBitmap(Context context, Bitmap bitmap) {
            File file = newCacheFile(context);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        private static String copyToCache(Context context, Uri uri) {
            File file = newCacheFile(context);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
