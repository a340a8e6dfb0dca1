/*
 * Watches the organization, DL and logs tables and reloads the fines tab list whenever any of them
 * emits. The three mapped flows are merged into one Boolean stream, produced on the IO dispatcher,
 * and collected by FinesPagerLoadingCollector. That collector also ends the loading state once a
 * true value arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import ru.syredex.android.common.database.Database
import ru.syredex.android.fines.pager.FinesPagerPresenter

internal class FinesPagerSubscriptionJob(private val presenter: FinesPagerPresenter) {

    suspend fun run() {
        val database: Database = presenter.badgeCounter.database
        merge(
            database.getOrganizationDao().flow().asWrappedFlow(mapper = OrganizationsMapper()),
            database.getDlDao().flow().asWrappedFlow(mapper = DlMapper()),
            database.getLogsDao().flow().asWrappedFlow(mapper = LogsMapper()),
        )
            .buffer(3)
            .flowOn(presenter.dispatchers.io())
            .collect(
                FinesPagerLoadingCollector(presenter)
            )
    }

    class FinesPagerLoadingCollector(
        private val presenter: FinesPagerPresenter
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            presenter.loadTabList()
            // Only a true value enables the fine list, marks feature toggles loaded and hides the
            // loader; a false value still reloads the tabs.
            if (value) {
                presenter.featureToggles.isLoaded = true
                presenter.fineListController.setEnabled(true)
                presenter.loader.setLoading(false)
            }
        }
    }
}
