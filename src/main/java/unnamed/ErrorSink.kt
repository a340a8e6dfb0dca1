package unnamed

import android.util.Log

/**
 * Where errors that reached no subscriber end up: they are logged and dropped.
 */
class ErrorSink {
    fun accept(error: Throwable) {
        Log.w("ErrorSink", "Undelivered error", error)
    }
}
