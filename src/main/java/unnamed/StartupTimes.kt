package unnamed

/**
 * Uptime stamps of the app start (SystemClock.uptimeMillis): App.onCreate sets appStartUptime
 * first thing; BackgroundTask records when the lifecycle tracking was registered and the process
 * start, and compares the two starts; DeferredStartRunnable marks when App's init is done (the first
 * main-loop message after App.onCreate). 0 = not recorded yet.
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
}
