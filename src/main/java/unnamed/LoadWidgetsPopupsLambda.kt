/*
 * Loads the feed widget list and, only on success, launches the popups job in the presenter's
 * scope; failures end the call silently.
 */
package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.feed.FeedPresenter

class LoadWidgetsPopupsLambda(
    private val presenter: FeedPresenter,
) {

    suspend operator fun invoke() {
        when (presenter.widgetListLoader.loadWidgetList()) {
            is LoadResult.Failure -> {
                // Loading errors are ignored
            }
            is LoadResult.Success -> {
                // launch does not wait, so invoke can return before PopupsJob finishes.
                presenter.scopeFor.launch {
                    PopupsJob(presenter)()
                }
            }
        }
    }
}
