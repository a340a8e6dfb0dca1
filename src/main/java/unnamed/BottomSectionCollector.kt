package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

// Collects the repository's id sets into the view
class BottomSectionCollector(
    private val presenter: MarketPresenter,
) {

    /**
     * Suspends for as long as the repository flow keeps emitting.
     */
    suspend fun collect() {
        presenter.repository.getAll().collect(BottomSectionEmitter(presenter))
    }
}
