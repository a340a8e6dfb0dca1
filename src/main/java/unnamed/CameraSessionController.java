/*
 * Controls a camera session of type TSession: its state, flash, surfaces set by id, starting,
 * waiting until ready through a continuation, and closing.
 */
package unnamed;

import android.view.Surface;

public interface CameraSessionController<TSession extends CameraPipeline.Session> extends AutoCloseable {
    CameraSessionState getState();

    void setFlashEnabled(boolean enabled);

    void setSurface(int id, Surface surface);

    void start();

    Object awaitReady(ContinuationImpl continuation);
}
