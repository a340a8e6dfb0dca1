/*
 * During splash, prepares offline OSAGO documents only when the app config enables that feature.
 */
package unnamed

import ru.syredex.android.common.app.App
import ru.syredex.android.splash.SplashPresenter

suspend fun SplashPresenter.prepareOsagoDocsForOfflineAccessIfItEnabled() {
    val config = appConfigRepository.getAppConfig()
    // A null features object counts as disabled.
    if (config.features?.isOfflineOsagoEnabled == true) {
        val offlineOsagoRepository =
            (App.component as AppComponentImpl).offlineOsagoRepositoryProvider.get()
        offlineOsagoRepository.prepareDocsForOfflineAccess()
    }
}
