/*
 * Collects the road count flow from the database, passed through q84.i and then q84.n with the IO
 * dispatcher, and shows each count as the badge of the "tag_taxes" tab.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.database.Database
import ru.syredex.android.main.MainFragmentPresenter

suspend fun MainFragmentPresenter.subscribeTaxes() {

    q84.n(
        q84.i((sessionManager.database as Database).getRoadDao().observeCount()),
        dispatchers.io()
    ).collect(TaxesTagEmitter(this))
}

class TaxesTagEmitter(private val presenter: MainFragmentPresenter): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        presenter.setTabBadge(value, "tag_taxes")
    }

}
