package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.main.MainFragmentPresenter

/**
 * Collects the fines count and shows it as the badge of the fines tab
 */
class SubscribeFinesSuspendLambda(
    private val presenter: MainFragmentPresenter
) : suspend (CoroutineScope) -> Unit {

    // --- Business logic --- //

    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream loading to the io dispatcher. The collector still runs in
        // the caller's context.
        presenter.networkMonitor
            .loadWithTimeout()
            .flowOn(presenter.delegate.io())
            .collect(collector)
    }

    /**
     * Counts arrive as Number and are truncated to Int for the badge.
     */
    private val collector: FlowCollector<Number> = FlowCollector { count ->
        presenter.setTabBadge(count.toInt(), "tag_fines")
    }
}
