/*
 * Presenter base that adds a coroutine scope to BasePresenter's Rx tracking, with the main context
 * from the DispatcherProvider as its coroutineContext. A single LifecycleJob is kept under JOB_KEY
 * in a synchronized map, and registerJob returns the first job stored to every later caller.
 * onDestroy marks the presenter destroyed and closes each stored Closeable, then BasePresenter
 * disposes its Rx observers.
 */
package ru.syredex.android.common.mvp.moxy.coroutine

import java.io.Closeable
import java.io.IOException
import moxy.MvpView
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.CoroutineScoped
import unnamed.DispatcherProvider
import unnamed.LifecycleJob
import unnamed.RetainedPresenter

@RetainedPresenter
abstract class BaseCoroutineWithRxPresenter<V : MvpView>(dispatcherProvider: DispatcherProvider): BasePresenter<V>(), CoroutineScoped {
    override val coroutineContext = dispatcherProvider.main()
    /** The background context presenters and their coroutines switch to for mapping and encoding. */
    val uiContext = dispatcherProvider.background()
    override val job: Any?
        get() = synchronized(taggedObjects) { taggedObjects[JOB_KEY] }

    private val taggedObjects = hashMapOf<String, Any>()
    private val closeables = LinkedHashSet<Closeable>()

    @Volatile
    private var destroyed = false

    // Stores the job only once; an already destroyed presenter closes it right away.
    override fun registerJob(newJob: LifecycleJob): Any {
        var backingObject: Any = newJob
        // The check and the store happen under one lock, so two concurrent calls get back the same
        // job.
        synchronized(taggedObjects) {
            val previous = taggedObjects[JOB_KEY]
            if (previous == null) {
                taggedObjects[JOB_KEY] = newJob
            } else {
                backingObject = previous
            }
        }
        // destroyed is read outside the lock, which is why it is volatile: a write in onDestroy is
        // visible here.
        if (destroyed) ResourceCloser.closeQuietly(backingObject)
        return backingObject
    }

    override fun onDestroy() {
        destroyed = true
        synchronized(taggedObjects) {
            for (o in taggedObjects.values) {
                ResourceCloser.closeQuietly(o)
            }
        }
        synchronized(closeables) {
            for (closeable in closeables) {
                ResourceCloser.closeQuietly(closeable)
            }
        }
        // Rx disposal in BasePresenter.onDestroy runs only after all the closeables are closed.
        super.onDestroy()
    }

    object ResourceCloser {
        fun closeQuietly(o: Any?) {
            // Only Closeable values are closed, and any other stored object is left as is.
            if (o is Closeable) {
                try {
                    o.close()
                } catch (e: IOException) {
                    // An IOException from close comes out as an unchecked RuntimeException.
                    throw RuntimeException(e)
                }
            }
        }
    }

    companion object {
        private const val JOB_KEY = "ru.syredex.android.common.mvp.moxy.coroutine.lifecycle.JOB_KEY"
    }
}
