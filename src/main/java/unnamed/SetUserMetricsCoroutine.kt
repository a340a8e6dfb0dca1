/*
 * Suspends while the presenter's metrics use case sends user metrics.
 */
package unnamed

import ru.syredex.android.splash.SplashPresenter

class SetUserMetricsCoroutine(private val presenter: SplashPresenter) {

    suspend fun setUserForMetricsAndAnalytics() {
        presenter.metricsUseCase.sendUserMetrics()
    }
}
