package oms.mmc.lib.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oms.mmc.lib.callback.Callback;
import oms.mmc.lib.callback.DefaultCallbackDispatcher;
import oms.mmc.lib.common.Degrees;
import oms.mmc.lib.executor.MainThreadExecutor;

/**
 * Compresses images for upload: each file is decoded scaled down so its longer side is at most
 * MAX_SIDE pixels, turned upright by its EXIF orientation, and written as JPEG into the cache
 * folder. Bound to an activity or a tag for cancelling (see CompressTaskController).
 */
public class CompressTask implements CompressTaskBuilder {

    private static final int MAX_SIDE = 1280;
    private static final int DEFAULT_QUALITY = 80;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private Activity activity;
    private String tag;
    private int quality = DEFAULT_QUALITY;
    private File cacheDir;
    private Bitmap.Config config = Bitmap.Config.ARGB_8888;
    private List<File> files = new ArrayList<>();
    private volatile boolean cancelled;

    public CompressTaskBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CompressTaskBuilder withFragmentActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public CompressTaskBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    Activity getActivity() {
        return activity;
    }

    String getTag() {
        return tag;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public CompressTaskBuilder setQuality(int quality) {
        this.quality = quality > 0 && quality <= 100 ? quality : DEFAULT_QUALITY;
        return this;
    }

    @Override
    public CompressTaskBuilder setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    @Override
    public CompressTaskBuilder setConfig(Bitmap.Config config) {
        if (config != null) {
            this.config = config;
        }
        return this;
    }

    @Override
    public CompressTaskBuilder setFiles(List<File> files) {
        this.files = files == null ? new ArrayList<File>() : files;
        return this;
    }

    @Override
    public void execute(final Callback<List<String>> callback) {
        CompressTaskController.getInstance().add(this);
        final DefaultCallbackDispatcher<List<String>> dispatcher = new DefaultCallbackDispatcher<>(callback);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<String> out = null;
                try {
                    out = compressAll();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CompressTaskController.getInstance().remove(CompressTask.this);
                if (cancelled) {
                    return;
                }
                if (out != null) {
                    dispatcher.dispatchSuccess(out);
                } else if (callback != null) {
                    MainThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete();
                        }
                    });
                }
            }
        });
    }

    /**
     * Null when a file cannot be read or written.
     */
    private List<String> compressAll() throws Exception {
        if (cacheDir == null) {
            return null;
        }
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < files.size() && !cancelled; i++) {
            File file = files.get(i);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return null;
            }
            bitmap = Degrees.correctOrientationFromPath(bitmap, file.getAbsolutePath());
            File target = new File(cacheDir, System.currentTimeMillis() + "_" + i + ".jpg");
            FileOutputStream stream = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            } finally {
                stream.close();
                bitmap.recycle();
            }
            out.add(target.getAbsolutePath());
        }
        return out;
    }
}
