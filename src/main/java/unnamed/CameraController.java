/*
 * Camera abstraction that attaches to a surface with settings, reports readiness, toggles enabled
 * and flash, takes a callback and releases.
 */
package unnamed;

public interface CameraController {
    boolean attach(SurfaceProvider surfaceProvider, CameraSettings videoSize);

    androidx.camera.core.e getCamera();

    boolean isReady();

    boolean isStarted();

    void release();

    void setCallback(CameraSettings.Callback callback);

    void setEnabled(boolean enabled);

    void setFlashEnabled(boolean flashEnabled);
}
