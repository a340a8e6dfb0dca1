/*
 * Waits 500 milliseconds, then calls the view state's U with true.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.deeplink.DeepLinkPresenter

private suspend fun DeepLinkPresenter.DeepLinkProgressJob() {
    delay(500)
    viewState.U(true)
}
