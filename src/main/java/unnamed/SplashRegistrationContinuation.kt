/*
 * Enqueues a one-off SendTokenWorker job, then routes by sync result. Empty goes to main and
 * unavailable goes to navigation, each launched in presenterScope. Grz data is handled inline
 * within this suspend call.
 */
package unnamed

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.notification.SendTokenWorker
import ru.syredex.android.splash.SplashPresenter

internal suspend fun SplashPresenter.handleRegistrationResult(result: StartupSync.SyncResult) {
    val request = OneTimeWorkRequest.Builder(SendTokenWorker::class.java).build()
    WorkManager.getInstance(app).enqueue(request)
    when (result) {
        is StartupSync.SyncResult.EmptyResult -> presenterScope.launch { launchMain() }
        is StartupSync.SyncResult.UnavailableResult -> presenterScope.launch { launchNavigation() }
        is StartupSync.SyncResult.GrzDataResult -> handleGrzData(result)
    }
}
