/*
 * Fans out camera events to lists of listeners. DeviceStateCallbacks passes each
 * CameraDevice.StateCallback event to every callback in callbacks.value, in list order.
 * SessionStateCallbacks receives session events keyed by an id string, uses the id only for a null
 * check, and passes one shared SessionHandle to each CameraCaptureSession.StateCallback. Both
 * lists start as EmptyList, so events that arrive before any list is set reach no one. Every event
 * reads callbacks.value once, when it takes the iterator, so the dispatch walks whichever list the
 * holder held at that moment.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;

public final class CameraCallbacks {
    public final DeviceStateCallbacks deviceCallbacks;
    public final SessionStateCallbacks sessionCallbacks;

    public CameraCallbacks() {
        DeviceStateCallbacks deviceStateCallbacks = new DeviceStateCallbacks();
        // DeviceStateCallbacks has no constructor that sets callbacks, so the holder is filled
        // here. An instance created without this step would have a null holder and throw on its
        // first event.
        deviceStateCallbacks.callbacks = AtomicFlags.create(EmptyList.INSTANCE);
        this.deviceCallbacks = deviceStateCallbacks;
        this.sessionCallbacks = new SessionStateCallbacks();
    }

    public static final class DeviceStateCallbacks extends CameraDevice.StateCallback {
        /**
         * Not final because it is assigned by the enclosing constructor after the object is
         * created.
         */
        public AtomicValueHolder<List<CameraDevice.StateCallback>> callbacks;

        @Override
        public final void onClosed(CameraDevice camera) {
            // A null camera throws NullPointerException before any listener is called.
            camera.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraDevice.StateCallback) iterator.next()).onClosed(camera);
            }
        }

        @Override
        public final void onDisconnected(CameraDevice camera) {
            camera.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraDevice.StateCallback) iterator.next()).onDisconnected(camera);
            }
        }

        @Override
        public final void onError(CameraDevice camera, int error) {
            camera.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraDevice.StateCallback) iterator.next()).onError(camera, error);
            }
        }

        @Override
        public final void onOpened(CameraDevice camera) {
            camera.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraDevice.StateCallback) iterator.next()).onOpened(camera);
            }
        }
    }

    public static final class SessionStateCallbacks implements CameraSessionCallbacks.SessionStateListener {
        public final AtomicValueHolder<List<CameraCaptureSession.StateCallback>> callbacks;
        /**
         * One SessionHandle is created per instance and passed to listeners for every event,
         * whatever the sessionId.
         */
        public final SessionHandle session;

        public SessionStateCallbacks() {
            this.session = new SessionHandle();
            this.callbacks = AtomicFlags.create(EmptyList.INSTANCE);
        }

        @Override
        public final void active(String sessionId) {
            // The id is only checked for null; listeners cannot see which session the event
            // belongs to.
            sessionId.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onActive(session);
            }
        }

        @Override
        public final void captureQueueEmpty(String sessionId) {
            sessionId.getClass();
            SessionHandle session = this.session;
            AtomicValueHolder<List<CameraCaptureSession.StateCallback>> callbacks = this.callbacks;
            session.getClass();
            callbacks.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onCaptureQueueEmpty(session);
            }
        }

        @Override
        public final void closed(String sessionId) {
            sessionId.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onClosed(session);
            }
        }

        @Override
        public final void configureFailed(String sessionId) {
            sessionId.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onConfigureFailed(session);
            }
        }

        @Override
        public final void configured(String sessionId) {
            sessionId.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onConfigured(session);
            }
        }

        @Override
        public final void ready(String sessionId) {
            sessionId.getClass();
            Iterator iterator = ((List) callbacks.value).iterator();
            while (iterator.hasNext()) {
                ((CameraCaptureSession.StateCallback) iterator.next()).onReady(session);
            }
        }
    }
}
