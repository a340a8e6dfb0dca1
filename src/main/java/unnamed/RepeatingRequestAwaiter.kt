/*
 * Exposes the wrapped Camera2 capture sequence processor's l.m() call as a suspend function for
 * coroutines.
 */
package unnamed

import androidx.camera.camera2.pipe.compat.Camera2CaptureSequenceProcessor

class RepeatingRequestAwaiter(val processor: Camera2CaptureSequenceProcessor) {
    suspend fun await() {
        processor.l.m()
    }
}
