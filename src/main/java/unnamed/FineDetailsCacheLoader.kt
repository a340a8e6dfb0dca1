/*
 * Asks the fine repository to refresh its state from the cache source, for the fine id and kind
 * the presenter was opened with.
 */
package unnamed

import ru.syredex.android.fines.details.FineDetailsPresenter

class FineDetailsCacheLoader(private val presenter: FineDetailsPresenter) {

    suspend fun load() {
        val params = FineRepository.Params(
            presenter.args.id,
            presenter.args.kind,
            FineRepository.Source.CACHE,
        )
        presenter.fineRepository.refreshState(params)
    }
}
