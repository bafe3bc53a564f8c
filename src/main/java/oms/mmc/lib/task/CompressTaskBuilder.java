package oms.mmc.lib.task;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import oms.mmc.lib.callback.Callback;

/**
 * Settings of an image compression task, then execute.
 */
public interface CompressTaskBuilder {

    /** JPEG quality, 1-100. */
    CompressTaskBuilder setQuality(int quality);

    /** Where the compressed files are written. */
    CompressTaskBuilder setCacheDir(File cacheDir);

    CompressTaskBuilder setConfig(Bitmap.Config config);

    CompressTaskBuilder setFiles(List<File> files);

    /**
     * Compresses on a background thread. The callback runs on the main thread: onSuccess with the
     * output paths in the order of the files, or onComplete alone when the task failed. A
     * cancelled task calls neither.
     */
    void execute(Callback<List<String>> callback);
}
