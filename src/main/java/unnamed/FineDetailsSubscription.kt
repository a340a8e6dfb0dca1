/*
 * Collects the holder's fine result flow into a FineDetailsCollector for the presenter, so run
 * suspends while collection lasts.
 */
package unnamed

import ru.syredex.android.fines.details.FineDetailsPresenter

class FineDetailsSubscription(
    private val holder: FineFlowHolder,
    private val presenter: FineDetailsPresenter,
) {

    suspend fun run() {
        holder.fineResultFlow.collect(FineDetailsCollector(presenter))
    }
}
