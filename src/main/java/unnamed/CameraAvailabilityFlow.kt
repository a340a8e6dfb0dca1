/*
 * Turns camera2 availability callbacks into a cold Flow of wc1 values. Each collection gets a
 * CameraManager from the provider and registers a fresh AvailabilityCallback bound to that
 * collector's channel. The registration stays in place until collection ends, when awaitClose
 * hands the manager and callback to CameraUnregisterCallback.
 */
package unnamed

import android.hardware.camera2.CameraManager
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CameraAvailabilityFlow(
    val cameraManagerProvider: TypedBase<CameraManager>,
    val threadConfig: CameraThreads,
    val cameraSettings: CameraSettings,
) {

    val availableCameraFlow: Flow<wc1> = callbackFlow {
        val channel = this
        val manager = cameraManagerProvider.get()
        val callback = AvailabilityCallback(channel)
        // From API 28 the Executor overload is used with the scheduler's value; older devices use
        // the Handler overload, which is all they have.
        if (Build.VERSION.SDK_INT >= 28) {
            manager.registerAvailabilityCallback(
                threadConfig.scheduler.value,
                callback,
            )
        } else {
            manager.registerAvailabilityCallback(
                callback,
                threadConfig.getHandler()
            )
        }

        // Suspends the producer so the callback can keep sending, and runs the given block once
        // the collector cancels or the channel closes.
        awaitClose(CameraUnregisterCallback(manager, callback))
    }

    class AvailabilityCallback(
        private val channel: ProducerScope<wc1>
    ) : CameraManager.AvailabilityCallback() {

        /**
         * Only this event is overridden, so a camera that becomes unavailable produces no value;
         * each id is wrapped in wc1 and passed with the channel to sn1.a.
         */
        override fun onCameraAvailable(cameraId: String) {
            sn1.a(channel, wc1(cameraId))
        }
    }

}
