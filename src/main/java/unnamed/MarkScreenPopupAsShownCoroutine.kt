/*
 * Suspending call that writes the given popup entry to the feed presenter's popup storage.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.feed.FeedPresenter

class MarkScreenPopupAsShownCoroutine(
    private val presenter: FeedPresenter,
    private val popup: ScreenPopupEntity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.popupStorage.saveEntry(popup)
    }
}
