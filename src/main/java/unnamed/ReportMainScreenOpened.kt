package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.main.MainActivityPresenter

/** The main screen's opening, reported to analytics when its start work is done (the event's name is ours). */
class ReportMainScreenOpened(private val presenter: MainActivityPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.eventTracker.trackNamedEvent("event_main_screen_opened", emptyMap())
    }
}
