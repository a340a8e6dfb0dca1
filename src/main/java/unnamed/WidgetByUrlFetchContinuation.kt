/*
 * Serializes a grid widget item to JSON with the use case's Moshi adapter. It then saves that JSON
 * as a WidgetEntity along with the url and the current elapsed-realtime reading.
 */
package unnamed

import android.os.SystemClock

class WidgetByUrlFetchContinuation(private val useCase: WidgetUseCase, private val url: String) {
    suspend operator fun invoke(scope: GridWidgetItem) {
        val itemJson = useCase.moshi.adapter(GridWidgetItem::class.java).toJson(scope)
        // This clock counts time since boot, not wall-clock time, and restarts on reboot.
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val widget = WidgetEntity(elapsedRealtime, url, itemJson)
        useCase.store.save(widget)
    }
}
