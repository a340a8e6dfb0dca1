/*
 * Collects each list of filter labels and passes it to the presenter's view state as the filters
 * to show.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

class NamesEmitter(
    val presenter: FinesListPresenter,
) : ValueCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        presenter.viewState.showFilters(value)
    }
}
