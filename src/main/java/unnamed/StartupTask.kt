package unnamed

import ru.syredex.android.common.app.App

/**
 * App's start preload (App.PreloadCoroutine): runs the graph's Preloader (DeviceRegistration) once
 * at start, so the syncs that wait on it find the device registered.
 */
class StartupTask(private val preloader: Preloader, app: App) {
    suspend fun run() {
        preloader.run()
    }
}
