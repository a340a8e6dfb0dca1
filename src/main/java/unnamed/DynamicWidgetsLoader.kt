/*
 * Suspends while the presenter's widgets adapter runs load with argument 100.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

class DynamicWidgetsLoader(private val presenter: FinesListPresenter) {

    suspend fun load() {
        presenter.getWidgetsAdapter().load(100)
    }
}
