/*
 * Maps a button press on the splash error dialog to a SplashPresenter action and logs an analytics
 * event for each press. Support and retry run suspending presenter methods inside presenterScope,
 * so they are cancelled with the presenter. Settings calls the view state directly.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.splash.SplashPresenter
import ru.syredex.android.common.ui.dialog.ErrorBottomSheetDialog.ActionType

class ErrorActionHandler(
    private val presenter: SplashPresenter,
) : (ActionType, Bundle?) -> Unit {
    override fun invoke(type: ActionType, args: Bundle?) {
        val tracker = presenter.tracker
        when (type) {
            ActionType.SUPPORT -> {
                tracker.trackEventById(R.string.event_splash_send_support_email)
                // The args bundle is forwarded unchanged, so it can be null, as it is when the
                // dialog's close button fires.
                presenter.presenterScope.launch {
                    presenter.openSupport(args)
                }
            }
            ActionType.RETRY -> {
                tracker.trackEventById(R.string.event_splash_retry_get_config)
                presenter.presenterScope.launch {
                    presenter.startLoading()
                }
            }
            ActionType.SETTINGS -> {
                tracker.trackEventById(R.string.event_splash_open_settings)
                // This is a plain call with no coroutine, unlike the other two branches.
                presenter.viewState.openSettings()
            }
        }
    }
}
