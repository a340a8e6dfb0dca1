package unnamed

/**
 * Uptime stamps of the app start (SystemClock.uptimeMillis): App.onCreate sets appStartUptime
 * first thing; BackgroundTask records when the lifecycle tracking was registered and the process
 * start, and compares the two starts; DeferredStartRunnable marks when App's init is done (the first
 * main-loop message after App.onCreate); the start tracer marks the first activity and its first
 * frame. 0 = not recorded yet.
 */
object StartupTimes {
    @JvmField
    var appStartUptime: Long = 0L

    @JvmField
    var processStartUptime: Long = 0L

    @JvmField
    var lifecycleRegisteredUptime: Long = 0L

    @JvmField
    var appInitDoneUptime: Long = 0L

    // The start tracer's marks of the first activity (ActivityLifecycleTracker).
    @JvmField
    var firstActivityCreatedUptime: Long = 0L

    @JvmField
    var firstActivityName: String? = null

    @JvmField
    var firstActivityReferrer: String? = null

    @JvmField
    var firstActivityIntent: android.content.Intent? = null

    @JvmField
    var firstActivityResumedUptime: Long = 0L

    @JvmField
    var firstDrawUptime: Long = 0L
}
