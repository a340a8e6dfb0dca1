package unnamed

import com.google.android.gms.tasks.OnFailureListener

/** A failed update check (Play could not answer) is logged; the screen goes on without it. */
class TaskFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppUtils.logError(e)
    }
}
