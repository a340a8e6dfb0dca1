package unnamed

import android.os.Bundle

interface ReviewListenerRegistry : BundleStorage {
    fun registerListener(key: String, listener: (ResultContext, Bundle) -> Unit): KeyWithListener

    /**
     * Pairs a listener with the key it was registered under.
     */
    data class KeyWithListener(
        val key: String,
        val listener: (ResultContext, Bundle) -> Unit
    )
}
