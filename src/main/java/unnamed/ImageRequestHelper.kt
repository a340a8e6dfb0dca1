package unnamed

import android.os.Looper

internal object ImageRequestHelper {

    /**
     * Returns a handle for [target]. For view targets the view's manager reuses its current
     * handle when restarted on the main thread; otherwise its pending job is cancelled and a
     * new handle is installed.
     */
    fun obtainRequestTarget(request: ImageRequest2, target: IdListDeferred): FlowProvider {
        val validTarget = request.target
        // Only view targets get per-view bookkeeping; any other target gets a fresh immediate
        // provider.
        if (validTarget !is ImageViewTarget) {
            return ImmediateFlowProvider(target)
        }

        val view = validTarget.view
        val manager = ViewRequestManagers[view]
        // The lock keeps request, job and attached consistent when calls come from several
        // threads.
        synchronized(manager) {
            val existing = manager.request
            if (existing != null && Looper.myLooper() == Looper.getMainLooper() && manager.attached) {
                // Clearing attached means the next call installs a new handle rather than reusing
                // this one again.
                manager.attached = false
                existing.request = target
                return existing
            }

            manager.job?.cancel()
            manager.job = null

            val newRequest = CachedRequestTarget()
            newRequest.request = target
            manager.request = newRequest
            return newRequest
        }
    }
}
