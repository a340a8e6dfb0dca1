package unnamed

import android.content.Intent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.deeplink.DeepLinkPresenter

fun DeepLinkPresenter.handleIntent(intent: Intent) {
    presenterScope.launch {
        job?.cancel()
        job = presenterScope.launch {
            viewState.setLoading(true)
        }

        // A true result ends the handling here, before the config wait and the routing, and
        // clears the loading state.
        if (shouldHandleIntent(intent)) {
            job?.cancel()
            viewState.setLoading(false)
            return@launch
        }

        // Waits for the app config before the intent is routed
        analytics.configFlow().first()

        val isNotification = handleNotificationIntent(intent)
        if (!isNotification) {
            handleDeepLink(intent)
        }

        // Cancels the loading job if it has not finished yet, then clears the loading state.
        job?.cancel()
        viewState.setLoading(false)
    }
}
