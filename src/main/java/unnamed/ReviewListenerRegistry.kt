package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface ReviewListenerRegistry : BundleStorage {
    /** A null key gets a generated one. */
    fun registerListener(key: String? = null, listener: (ResultContext, Bundle) -> Unit): KeyWithListener

    /**
     * Pairs a listener with the key it was registered under.
     */
    data class KeyWithListener(
        val key: String,
        val listener: (ResultContext, Bundle) -> Unit
    )
}

/** Listens, on [fragmentManager], for a result under every key of [registry] (AppUtils.registerResultListener). */
fun LifecycleOwner.registerResultListener(registry: BundleStorage, fragmentManager: FragmentManager?) =
    AppUtils.registerResultListener(this, registry, fragmentManager)
