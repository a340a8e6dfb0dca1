package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the whole process (App adds it to ProcessLifecycleOwner): keeps whether the app is in
 * the foreground as a crash-report key ("APP_IN_FOREGROUND").
 */
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        ErrorReporter.logEvent("APP_IN_FOREGROUND", "true")
    }

    override fun onStop(owner: LifecycleOwner) {
        ErrorReporter.logEvent("APP_IN_FOREGROUND", "false")
    }
}
