package com.velviria.core.action.downloader.interfaces;

import java.io.File;

/**
 * A download listener that ignores every call; subclasses override the ones they need.
 */
public class SimpleDListener implements IDListener {

    @Override
    public void onStart(String url, String filePath, int fileLength) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFinish(File saveFile) {
    }

    @Override
    public void onStop(int status) {
    }

    @Override
    public void onError(int status, String error) {
    }
}
