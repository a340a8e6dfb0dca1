/*
 * Hides the app-rate menu item each time PreferenceKeysFlow emits, which wraps the menu
 * repository's changes with the app-rated preference key.
 */
package unnamed

import kotlinx.coroutines.flow.catch
import ru.syredex.android.profile.top.ProfileMenuPresenter

class AppRateSubscription2(private val presenter: ProfileMenuPresenter) {

    suspend fun run() {
        val preferenceFlow = PreferenceKeysFlow(
            presenter.menuRepository.changes.toV3(),
            arrayOf("sp_key_app_is_rated"),
        )
        preferenceFlow
            .catch {
                AppUtils.numberFormat
            }
            .collect {
                presenter.viewState.setAppRateVisible(false)
            }
    }
}
