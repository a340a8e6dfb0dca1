/*
 * Listens to deleted card ids from the presenter's documents repository and removes the matching
 * card from both the presenter's bank card list and its displayed items, then refreshes the list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.top.ProfilePresenter

class DeleteCardSubscription (val presenter : ProfilePresenter) {

    suspend fun run(){
        presenter.documentsRepository.deletedCardIds.collect(object : FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                // Ids of zero or below are ignored.
                if (value > 0) {
                    val indexPL = presenter.bankCards.indexOfFirst { it.transactionId.toLong() == value }
                    if(indexPL != -1) presenter.bankCards.removeAt(indexPL)

                    val index = presenter.cardItems.indexOfFirst { it is TopProfileParams && it.id == value }
                    if(index != -1) {
                        presenter.cardItems.removeAt(index)
                        // Once the last bank card is gone, the final displayed item is dropped as
                        // well.
                        if(presenter.bankCards.isEmpty()) {
                            presenter.cardItems.removeAt(presenter.cardItems.lastIndex)
                        }
                        presenter.updateList(false)
                    }

                }

            }
        })
    }
}
