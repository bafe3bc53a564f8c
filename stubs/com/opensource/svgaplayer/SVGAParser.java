// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served by Maven), an
// animation engine (plain stand-in): "loads" an animation from the assets or a URL; the file is not
// decoded, each load completes with a two-second entity (the asset must exist; URLs are not fetched).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream ignored = context.getAssets().open(name)) {
            found = true;
        } catch (Exception e) {
            found = false;
        }
        complete(found, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(url != null, callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        complete(inputStream != null, callback);
    }

    private void complete(final boolean ok, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        main.post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(20, 40));
            } else {
                callback.onError();
            }
        });
    }
}
