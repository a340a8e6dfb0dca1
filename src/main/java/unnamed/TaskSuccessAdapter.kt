package unnamed

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to the callback. */
class TaskSuccessAdapter<T>(private val callback: (T) -> Any?) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
