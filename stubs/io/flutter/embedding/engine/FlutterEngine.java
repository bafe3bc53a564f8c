// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served by Maven) - plain
// stand-in: an engine with no Dart VM; it gives the channels their messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
    }
}
