package com.velviria.core.action.downloader.interfaces;

import java.io.File;

/**
 * Progress of a download task. Calls arrive on the download thread.
 */
public interface IDListener {

    /**
     * @param fileLength bytes the server announced, -1 when unknown
     */
    void onStart(String url, String filePath, int fileLength);

    /**
     * @param progress bytes written so far
     */
    void onProgress(int progress);

    void onFinish(File saveFile);

    /** The task was stopped before it finished. */
    void onStop(int status);

    void onError(int status, String error);
}
