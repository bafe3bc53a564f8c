// Stand-in for the Flutter embedding (io.flutter:flutter_embedding, not served by Maven) - plain
// stand-in: the messenger between the app and Dart; with no Dart VM it delivers nothing.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
