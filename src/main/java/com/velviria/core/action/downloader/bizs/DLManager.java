package com.velviria.core.action.downloader.bizs;

import android.content.Context;

import com.velviria.core.action.downloader.interfaces.IDListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files to a folder, one task per key, on background threads. A task that already
 * runs under the same key is not started twice; removeTask stops it.
 */
public class DLManager {

    public static final int STATUS_STOPPED = 1;
    public static final int STATUS_HTTP_ERROR = 2;
    public static final int STATUS_IO_ERROR = 3;

    private static volatile DLManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final ConcurrentHashMap<String, Task> tasks = new ConcurrentHashMap<>();

    private DLManager() {
    }

    public static DLManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DLManager.class) {
                if (instance == null) {
                    instance = new DLManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param resume  keep a partial file and ask the server for the rest
     * @param headers extra request headers, or null
     */
    public void startDownload(String url, String dirPath, String fileName, String key, boolean resume,
                              Map<String, String> headers, IDListener listener) {
        if (tasks.containsKey(key)) {
            return;
        }
        Task task = new Task(url, new File(dirPath, fileName), key, resume, headers, listener);
        tasks.put(key, task);
        executor.execute(task);
    }

    public void removeTask(String key) {
        Task task = tasks.remove(key);
        if (task != null) {
            task.stopped = true;
        }
    }

    private class Task implements Runnable {
        final String url;
        final File target;
        final String key;
        final boolean resume;
        final Map<String, String> headers;
        final IDListener listener;
        volatile boolean stopped;

        Task(String url, File target, String key, boolean resume, Map<String, String> headers, IDListener listener) {
            this.url = url;
            this.target = target;
            this.key = key;
            this.resume = resume;
            this.headers = headers;
            this.listener = listener;
        }

        @Override
        public void run() {
            long offset = resume && target.exists() ? target.length() : 0;
            Request.Builder builder = new Request.Builder().url(url);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            if (offset > 0) {
                builder.addHeader("Range", "bytes=" + offset + "-");
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    finishWithError(STATUS_HTTP_ERROR, "HTTP " + response.code());
                    return;
                }
                boolean append = offset > 0 && response.code() == 206;
                long length = body.contentLength();
                int total = length < 0 ? -1 : (int) (append ? offset + length : length);
                if (listener != null) {
                    listener.onStart(url, target.getAbsolutePath(), total);
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long written = append ? offset : 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped) {
                            tasks.remove(key, this);
                            if (listener != null) {
                                listener.onStop(STATUS_STOPPED);
                            }
                            return;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        if (listener != null) {
                            listener.onProgress((int) written);
                        }
                    }
                }
                tasks.remove(key, this);
                if (listener != null) {
                    listener.onFinish(target);
                }
            } catch (Exception e) {
                finishWithError(STATUS_IO_ERROR, e.getMessage());
            }
        }

        private void finishWithError(int status, String error) {
            tasks.remove(key, this);
            if (listener != null) {
                listener.onError(status, error);
            }
        }
    }
}
