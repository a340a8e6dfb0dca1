// Stand-in for the plugin registrant the Flutter tool generates (io.flutter.plugins), which is not
// here since Flutter is not served: no plugins are registered.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
