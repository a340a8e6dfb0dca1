/*
 * Each emitted string, whatever its value, makes the presenter call updateAppRate with false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.fines.list.FinesListPresenter

internal class AppRateCollector<T>(
    private val presenter: FinesListPresenter
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        presenter.updateAppRate(false)
    }
}
