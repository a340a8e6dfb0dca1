package ru.syredex.android.common.mvp.moxy.coroutine

import java.io.Closeable
import java.io.IOException
import moxy.MvpPresenter
import moxy.MvpView
import unnamed.CoroutineScoped
import unnamed.DispatcherProvider
import unnamed.LifecycleJob

abstract class BaseCoroutinePresenter<V : MvpView>(dispatcherProvider: DispatcherProvider) : MvpPresenter<V>(), CoroutineScoped {
    private val taggedObjects = hashMapOf<String, Any>()
    private val closeables = LinkedHashSet<Closeable>()
    /** Set by the fragment before the first attach: true when the screen is created fresh (no saved state). */
    var pendingFlag: Boolean? = null

    @Volatile
    private var destroyed = false

    override val coroutineContext = dispatcherProvider.main()
    /** The background context presenters and their coroutines switch to for mapping and encoding. */
    val uiContext = dispatcherProvider.background()
    override val job: Any?
        get() = synchronized(taggedObjects) { taggedObjects[JOB_KEY] }

    // Stores the job only once; an already destroyed presenter closes it right away.
    override fun registerJob(newJob: LifecycleJob): Any {
        var backingObject: Any = newJob
        synchronized(taggedObjects) {
            val previous = taggedObjects[JOB_KEY]
            if (previous == null) {
                taggedObjects[JOB_KEY] = newJob
            } else {
                backingObject = previous
            }
        }
        // Checked after the lock, so a job registered during or after onDestroy is still closed.
        if (destroyed) ResourceCloser.closeQuietly(backingObject)
        return backingObject
    }

    override fun onDestroy() {
        // Set before closing, so any registerJob that runs later closes its own job.
        destroyed = true
        synchronized(taggedObjects) {
            taggedObjects.values.forEach { ResourceCloser.closeQuietly(it) }
        }
        synchronized(closeables) {
            // Closed in insertion order.
            closeables.forEach { ResourceCloser.closeQuietly(it) }
        }
        super.onDestroy()
    }

    object ResourceCloser {
        /**
         * Objects that are not Closeable are ignored; only IOException is caught, other exceptions
         * propagate.
         */
        fun closeQuietly(o: Any?) {
            if (o is Closeable) {
                try {
                    o.close()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    companion object {
        private const val JOB_KEY = "ru.syredex.android.common.mvp.moxy.coroutine.lifecycle.JOB_KEY"
    }
}
