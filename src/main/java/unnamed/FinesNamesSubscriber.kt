/*
 * Combines the loaded document names with the latest sync state into filter labels through
 * NamesTransform and passes them through deduplicate. Upstream work runs on the background
 * dispatcher, and NamesEmitter receives each label list.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

class FinesNamesSubscriber(
    val presenter: FinesListPresenter,
) {

    suspend fun run() {
        presenter.run {
            namesSource.load()
                .combine(
                    flow = syncStatusModel.stateFlow.asFlowWrapper(),
                    transform = NamesTransform(presenter)::transform,
                ).deduplicate()
                .flowOn(dispatchers.background())
                .collect(NamesEmitter(presenter))
        }
    }
}
