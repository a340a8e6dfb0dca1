/*
 * Subscribes the tax list presenter to the stored widgets for the TAX_LIST screen at the EMPTY
 * position. invoke suspends while collecting, and each emitted banner list is passed to
 * processBanners in the order it arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.taxes.list.TaxesListPresenter

internal class TaxesListSubscribeCoroutine(
    private val presenter: TaxesListPresenter
) {
    suspend operator fun invoke() {
        val tracker = presenter.tracker
        val screen = ScreenWidgets.Screen.TAX_LIST
        val position = ScreenWidgets.Position.EMPTY
        // Widgets stored for the tax list screen, mapped by the tracker
        ScreenWidgetsFlow(tracker.db.widgetsDao().observe(screen.value, position.value), tracker)
            .collect(TaxesListCollector())
    }

    private inner class TaxesListCollector : FlowCollector<List<BaseBannerPromoVM>> {
        override suspend fun emit(value: List<BaseBannerPromoVM>) {
            presenter.processBanners(value)
        }
    }
}
