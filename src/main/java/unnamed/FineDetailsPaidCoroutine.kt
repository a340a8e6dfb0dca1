/*
 * When invoked, this suspend block asks the presenter's fine use case to refresh the fine with the
 * presenter's key id and type, taking it from the CACHE source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.fines.details.FineDetailsPresenter

class FineDetailsPaidCoroutine(
    private val presenter: FineDetailsPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = GetFineUseCase.Params(
            presenter.key.id,
            presenter.key.type,
            GetFineUseCase.Source.CACHE
        )
        presenter.fineUseCase.refreshState(params)
    }
}
