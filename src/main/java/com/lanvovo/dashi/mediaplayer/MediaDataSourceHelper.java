/*
 * Hands a media source to an Android MediaPlayer, choosing the MediaPlayer call from the source
 * value's runtime type. A Uri is rewritten through a local HTTP caching proxy, so remote media is
 * streamed via the proxy and kept on disk. The other kinds are passed straight to the player.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 解析远程播放链接并处理缓存
 */
public class MediaDataSourceHelper {

    private final HttpProxyCacheServer proxyServer;
    private Context context;


    public MediaDataSourceHelper(Context context) {
        // The cache is capped at 1024 * 1024 * 1024 = 1,073,741,824 bytes and at 20 files.
        // Whichever limit is reached first bounds the cache.
        this.proxyServer = new HttpProxyCacheServer.Builder(context).maxCacheSize(1024 * 1024 * 1024)       // 1 Gb for cache
                .maxCacheFilesCount(20)
                .build();
        this.context = context;
    }

    /**
     * value1 and value2 are read only for a FileDescriptor source, where they are passed on as the
     * offset and length arguments. Any IOException thrown by MediaPlayer propagates to the caller.
     */
    public void setDataSource(MediaPlayer mediaPlayer, MediaDataSource.RealSource<?> dataSource, long value1, long value2) throws IOException {
        Object value = dataSource.getValue();

        if (value instanceof Uri) {
            Uri uri = (Uri) value;

            // The string form of the Uri is replaced by the proxy's address, so the player reads
            // through the cache instead of hitting the remote server directly.
            String proxyUrl = proxyServer.getProxyUrl(uri.toString());

            mediaPlayer.setDataSource(context, Uri.parse(proxyUrl));
        } else if (value instanceof String) {
            mediaPlayer.setDataSource((String) value);
        } else if (value instanceof AssetFileDescriptor) {
            // An AssetFileDescriptor is handed over only on API 24 (N) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mediaPlayer.setDataSource((AssetFileDescriptor) value);
            }
        } else if (value instanceof FileDescriptor) {
            mediaPlayer.setDataSource((FileDescriptor) value, value1, value2);
        }

    }
}
