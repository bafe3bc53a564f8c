// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served by Maven) - plain
// stand-in: runs no Dart; hands out the messenger for channels.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
