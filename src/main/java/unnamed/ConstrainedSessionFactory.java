/*
 * Creates constrained high-speed capture sessions. The surfaces are flattened into a list, the
 * device wrapper is asked for a high-speed session, and on success the result pairs an empty map
 * with stream surfaces built from the session config. On failure the state object is notified and
 * a Failure singleton is returned.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ConstrainedSessionFactory implements CaptureSessionFactory {

  public final SessionConfig sessionConfig;

  /**
   * cameraThreads is only null-checked and is not kept.
   */
  public ConstrainedSessionFactory(SessionConfig sessionConfig, CameraThreads cameraThreads) {
    cameraThreads.getClass();

    this.sessionConfig = sessionConfig;
  }

  @Override
  public final CaptureSessionFactory.SessionResult create(
      CameraDeviceWrapper captureSession,
      Map<StreamId, ? extends Surface> surfaces,
      CaptureSessionState state) {
    captureSession.getClass();
    surfaces.getClass();
    state.getClass();

    // Only the map's values are passed to the device, in the map's iteration order; the stream ids
    // are used later to build the stream-surface map.
    List<Surface> surfaceList = new ArrayList<>(surfaces.size());
    for (Map.Entry<StreamId, ? extends Surface> entry : surfaces.entrySet()) {
      surfaceList.add(entry.getValue());
    }

    boolean sessionCreated = captureSession.createConstrainedHighSpeedCaptureSession(surfaceList, state);
    // When the device refuses the session, the failure is logged under the "CXCP" tag,
    // state.onFailed() is called, and the Failure singleton is returned, so no Success is built.
    if (!sessionCreated) {
      Log.w(
          "CXCP",
          "Failed to create ConstrainedHighSpeedCaptureSession from "
              + captureSession
              + " for "
              + state
              + "!");
      state.onFailed();
      return CaptureSessionFactory.SessionResult.Failure.INSTANCE;
    }

    // The stream-to-surface mapping comes from the original map and the stored config, not from
    // the flattened list.
    ReadOnlyMap streamSurfaces = SessionSurfaces.build(surfaces, sessionConfig);
    return new CaptureSessionFactory.SessionResult.Success(Objects.requireNonNull(EmptyMaps.INSTANCE), streamSurfaces);
  }
}
