// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine), which the registry does not
// serve. It holds a DartExecutor that runs no Dart code; the app's channels are built on it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context, String[] dartVmArgs,
            PlatformViewsController platformViewsController, boolean automaticallyRegisterPlugins,
            boolean waitForRestorationData) {
        this.context = context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
