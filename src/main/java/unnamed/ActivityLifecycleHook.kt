/*
 * Holds a shared initialization flag and a lifecycle callback that hands each newly created
 * activity to the shared ActivityRegistry instance.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

object ActivityLifecycleHook {
    @JvmField
    val initialized = AtomicBoolean(false)

    class ActivityCreatedCallback : ActivityLifecycleListener() {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            val processedActivities = ActivityRegistry.instance
            processedActivities.register(activity)
        }
    }
}
