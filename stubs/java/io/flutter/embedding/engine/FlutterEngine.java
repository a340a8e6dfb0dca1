// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine), which the registry does not
// serve. It holds a DartExecutor that runs no Dart code; the app's channels are built on it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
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

    /** The activity side: with no Dart code running, nothing listens, so forwarding ends here. */
    public ActivityControlSurface getActivityControlSurface() {
        return activityControlSurface;
    }

    private final ActivityControlSurface activityControlSurface = new ActivityControlSurface() {
        @Override
        public void attachToActivity(io.flutter.embedding.android.ExclusiveAppComponent<android.app.Activity> exclusiveActivity,
                androidx.lifecycle.Lifecycle lifecycle) {
        }

        @Override
        public void detachFromActivity() {
        }

        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
            return false;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
            return false;
        }

        @Override
        public void onNewIntent(android.content.Intent intent) {
        }

        @Override
        public void onUserLeaveHint() {
        }
    };
}
