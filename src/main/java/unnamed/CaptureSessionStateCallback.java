/*
 * Adapts camera2 session state callbacks into calls on a ra1 capture listener and an optional
 * session state listener. Each callback first gets or creates a single ra1 wrapper around the
 * platform session, a qv for constrained high-speed sessions and a pv otherwise, and passes it to
 * captureListener. It then reports sessionConfig.c to the state listener. The wrapper is created
 * once and kept in sessionHolder through compare-and-set, so every callback sees the same object.
 * onConfigured, onConfigureFailed and onClosed each take surfaceProvider out of its holder, so
 * oga.a() runs at most once across them.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.os.Handler;

public final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    public final Handler handler;
    /**
     * May be null. Each callback reports to a different method: onActive to c, onCaptureQueueEmpty
     * to e, onClosed to d, onConfigureFailed to b, onConfigured to a and onReady to f.
     */
    public final CameraSessionCallbacks.SessionStateListener sessionStateListener;
    /**
     * Held atomically so that getAndSet(null) hands the provider to exactly one terminal callback.
     */
    public final AtomicValueHolder<oga> surfaceProvider;
    /**
     * Starts empty and is filled on the first call to getOrCreateSession.
     */
    public final AtomicValueHolder<ra1> sessionHolder = AtomicFlags.d(null);
    public final ra1.a captureListener;

    public final rv sessionConfig;

    public final vb1 requestProvider;

    public CaptureSessionStateCallback(rv rvVar, ra1.a aVar, oga ogaVar, vb1 vb1Var, CameraSessionCallbacks.SessionStateListener sessionStateListener, Handler handler) {
        this.sessionConfig = rvVar;
        this.captureListener = aVar;
        this.requestProvider = vb1Var;
        this.sessionStateListener = sessionStateListener;
        this.handler = handler;
        this.surfaceProvider = AtomicFlags.d(ogaVar);
    }

    /**
     * Returns the cached wrapper if there is one. Otherwise it builds a new one, and vb1Var is
     * used only in that case. If another thread stores its wrapper first, the compareAndSet fails,
     * this thread's object is discarded and the stored one is returned.
     */
    public final ra1 getOrCreateSession(CameraCaptureSession cameraCaptureSession, vb1 vb1Var) {
        pv qvVar;
        ra1 ra1Var = this.sessionHolder.value;
        if (ra1Var != null) {
            return ra1Var;
        }
        Handler handler = this.handler;
        // High-speed sessions are a subclass of CameraCaptureSession, so they need the more
        // specific check before the general pv path.
        if (cameraCaptureSession instanceof CameraConstrainedHighSpeedCaptureSession) {
            qvVar = new qv(this.sessionConfig, (CameraConstrainedHighSpeedCaptureSession) cameraCaptureSession, vb1Var, handler);
        } else {
            qvVar = new pv(this.sessionConfig, cameraCaptureSession, vb1Var, handler);
        }
        if (!this.sessionHolder.compareAndSet(null, qvVar)) {
            return (ra1) this.sessionHolder.value;
        }
        return qvVar;
    }

    @Override
    public final void onActive(CameraCaptureSession cameraCaptureSession) {
        // The first call creates the wrapper if needed; the second returns that same cached
        // instance for the listener.
        getOrCreateSession(cameraCaptureSession, this.requestProvider);
        this.captureListener.c(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.c(this.sessionConfig.c);
        }
    }

    @Override
    public final void onCaptureQueueEmpty(CameraCaptureSession cameraCaptureSession) {
        getOrCreateSession(cameraCaptureSession, this.requestProvider);
        this.captureListener.f(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.e(this.sessionConfig.c);
        }
    }

    @Override
    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        getOrCreateSession(cameraCaptureSession, this.requestProvider);
        this.captureListener.d(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        oga ogaVar = (oga) this.surfaceProvider.getAndSet(null);
        if (ogaVar != null) {
            ogaVar.a();
        }
        // captureListener.a() runs on close and on configure failure, but not in onConfigured,
        // onActive or onReady.
        this.captureListener.a();
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.d(this.sessionConfig.c);
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        this.captureListener.h(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        oga ogaVar = (oga) this.surfaceProvider.getAndSet(null);
        if (ogaVar != null) {
            ogaVar.a();
        }
        this.captureListener.a();
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.b(this.sessionConfig.c);
        }
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        this.captureListener.g(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        // Taking the provider here means a later onClosed finds null and skips oga.a().
        oga ogaVar = (oga) this.surfaceProvider.getAndSet(null);
        if (ogaVar != null) {
            ogaVar.a();
        }
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.a(this.sessionConfig.c);
        }
    }

    @Override
    public final void onReady(CameraCaptureSession cameraCaptureSession) {
        getOrCreateSession(cameraCaptureSession, this.requestProvider);
        this.captureListener.e(getOrCreateSession(cameraCaptureSession, this.requestProvider));
        CameraSessionCallbacks.SessionStateListener sessionStateListener = this.sessionStateListener;
        if (sessionStateListener != null) {
            sessionStateListener.f(this.sessionConfig.c);
        }
    }
}
