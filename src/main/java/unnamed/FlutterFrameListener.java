/*
 * Bridges a SurfaceTexture frame callback to the Flutter engine. When a new frame arrives on the
 * texture, it marks the registered texture's b entry dirty and asks the engine through JNI to
 * schedule a frame.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class FlutterFrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FlutterRenderer.e listenerState;

    public FlutterFrameListener(FlutterRenderer.e entry) {
        this.listenerState = entry;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        FlutterRenderer.e entry = this.listenerState;
        FlutterJNI flutterJNI = entry.this$0.a;
        // Returns early without marking or scheduling if c is true or the JNI bridge is not
        // attached to a native engine.
        if (entry.c || !flutterJNI.isAttached()) {
            return;
        }
        entry.b.markDirty();
        flutterJNI.scheduleFrame();
    }
}
