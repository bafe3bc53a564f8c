// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): how far an upload or
// download has got.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** bytes per second */
    public long speed;

    private transient long startTime = System.currentTimeMillis();

    /** Counts count more bytes done out of totalSize. */
    public void add(long count) {
        currentSize += count;
        fraction = totalSize > 0 ? currentSize * 1f / totalSize : 0;
        long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
        speed = currentSize * 1000 / elapsed;
    }
}
