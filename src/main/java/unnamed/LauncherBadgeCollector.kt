/*
 * The collector for the combined badge count. Every emitted value first resets the launcher icon
 * badge, and a positive value is then shown and reported.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.main.MainFragmentPresenter

internal class LauncherBadgeCollector(
    val presenter: MainFragmentPresenter,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val app = presenter.app
        // Сначала сбрасываем счётчик на иконке приложения
        updateBadge(app, 0)
        // Zero or a negative count leaves the badge at zero and sends no event.
        if (value > 0) {
            val shown = updateBadge(app, value)

            // The event's single parameter carries the value returned by updateBadge for the real
            // count.
            presenter.analyticsTracker.sendEventSuspending(
                2131952138,
                mapOf(presenter.urlOpener.getString(2131952139) to shown),
                "event_pref_key_badge_show",
            )
        }
    }
}
