/*
 * Fans each capture callback out to every registered listener, running each call on the executor
 * that listener was registered with. Registration edits a LinkedHashMap under its own lock and
 * then publishes a fresh map into a volatile field. The callbacks read only that published map,
 * without locking. A listener can be registered only once until it is removed.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.EmptyMap;

public final class ListenerDispatcher implements StreamRequest.CaptureListener {
    /**
     * Registry of listener to executor; it is touched only inside blocks synchronized on itself.
     */
    public final LinkedHashMap listeners = new LinkedHashMap();
    /**
     * Replaced as a whole after every change and never edited here, so each dispatch loop reads
     * one consistent reference.
     */
    public volatile Map<StreamRequest.CaptureListener, ? extends Executor> listenerExecutors;

    public ListenerDispatcher() {
        // Starts empty, so callbacks that arrive before any registration reach no one.
        listenerExecutors = EmptyMap.INSTANCE;
    }

    @Override
    public final void onCapturePartial(CameraSession cameraSession1, long frameNumber, PartialResult partialResult2) {
        // The for-each reads the field once, so listeners added or removed while this loop runs
        // affect only later callbacks. The arguments are captured into the lambda, and the call
        // runs later on the listener's executor, not on this thread. If an executor's execute
        // throws, the exception leaves the loop and the remaining listeners get no call.
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : this.listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener key = entry.getKey();
            entry.getValue().execute(() -> key.onCapturePartial(cameraSession1, frameNumber, partialResult2));
        }
    }

    @Override
    public final void onCaptureProgressed(CameraSession cameraSession, long timestamp, PartialResult partialResult) {
        // Same fan-out as onCapturePartial; each listener's call is queued on its own executor in
        // the published map's iteration order.
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureProgressed(cameraSession, timestamp, partialResult));
        }
    }

    @Override
    public final void onCaptureResult(CameraSession cameraSession, long timestamp, int first, int second) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            // Both int values are forwarded unchanged.
            entry.getValue().execute(() -> captureListener.onCaptureResult(cameraSession, timestamp, first, second));
        }
    }

    @Override
    public final void onCaptureAborted(CameraSession cameraSession) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureAborted(cameraSession));
        }
    }

    @Override
    public final void onCaptureRecovered(CameraSession cameraSession, long frameNumber, RecoveryInfo recoveryInfo) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureRecovered(cameraSession, frameNumber, recoveryInfo));
        }
    }

    @Override
    public final void onReadoutStarted(CameraSession cameraSession, long timestamp) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onReadoutStarted(cameraSession, timestamp));
        }
    }

    @Override
    public final void onCaptureFailed(CameraSession cameraSession) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureFailed(cameraSession));
        }
    }

    @Override
    public final void onCaptureStarted(CameraSession cameraSession, long frameNumber, long timestamp) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureStarted(cameraSession, frameNumber, timestamp));
        }
    }

    @Override
    public final void onCaptureSequenceCompleted(CameraSession cameraSession) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            entry.getValue().execute(() -> captureListener.onCaptureSequenceCompleted(cameraSession));
        }
    }

    @Override
    public final void onRequestQueued(StreamRequest request) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener captureListener = entry.getKey();
            // No session is involved here; only the queued request reaches each listener.
            entry.getValue().execute(() -> captureListener.onRequestQueued(request));
        }
    }

    @Override
    public final void onCaptureBufferLost(CameraSession cameraSession, long frameNumber, OutputSurface outputSurface3) {
        for (Map.Entry<StreamRequest.CaptureListener, ? extends Executor> entry : this.listenerExecutors.entrySet()) {
            StreamRequest.CaptureListener key = entry.getKey();
            entry.getValue().execute(() -> key.onCaptureBufferLost(cameraSession, frameNumber, outputSurface3));
        }
    }

    public final void addListener(StreamRequest.CaptureListener listener, CallbackExecutor executor) {
        String stringBuilder;
        // Duplicates are checked against the published map before the lock is taken. A duplicate
        // is rejected with IllegalStateException whose message is the listener's string form
        // followed by " was already registered!".
        if (listenerExecutors.containsKey(listener)) {
            stringBuilder = listener + " was already registered!";
            throw new IllegalStateException(stringBuilder.toString());
        }
        synchronized (listeners) {
            // The write and the republish happen under the same lock, so concurrent calls publish
            // maps in the order in which they changed the registry.
            this.listeners.put(listener, executor);
            this.listenerExecutors = MapUtilsKt.toMap(this.listeners);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void removeListener(StreamRequest.CaptureListener captureListener) {
        final LinkedHashMap linkedHashMap = this.listeners;
        synchronized (linkedHashMap) {
            // Removing a listener that was never added leaves the registry unchanged, but the map
            // is still republished.
            linkedHashMap.remove(captureListener);
            listenerExecutors = MapUtilsKt.toMap(linkedHashMap);
            Unit unit2 = Unit.INSTANCE;
        }
    }
}
