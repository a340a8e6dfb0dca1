/*
 * Each emitted pair, a transport list and a list of number strings, is turned into one visibility
 * flag for the presenter's transport DL view.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.top.ProfileMenuPresenter

class TransportDlTableCollector(
    private val presenter: ProfileMenuPresenter
) : FlowCollector<Pair<List<TransportInfo>, List<String>>> {

    override suspend fun emit(value: Pair<List<TransportInfo>, List<String>>) {
        handleTransportPairs(value)
    }

    /**
     * The view is visible when any of three checks holds: a vehicle has a non-blank grzNumber but
     * no stsNumber, or flag 301 is enabled and some vehicle has is127Error, or flag 290 is enabled
     * and an STS number matches. Empty lists make every check false.
     */
    suspend fun handleTransportPairs(pairsTable: Pair<List<TransportInfo>, List<String>>) {
        val tableTransport = pairsTable.first
        val sourceStsIdentifiers = tableTransport.mapNotNull { it.stsNumber }
        val dlResultStsNumberTable = pairsTable.second
        val is290EverChecked = presenter.bannerRepository.isEnabled(290)
        // A match is a substring test after removeAsterisks, not equality, so a stripped "1234"
        // matches an entry "77AB1234". The && skips the scan entirely when flag 290 is off.
        val hasDl290Result = is290EverChecked && sourceStsIdentifiers.any {
            val stsNumber = it.removeAsterisks()
            dlResultStsNumberTable.any { dlNumber ->
                dlNumber.contains(stsNumber)
            }
        }
        val is301EverChecked = presenter.bannerRepository.isEnabled(301)
        val hasMissingStsTransport = tableTransport.any { it.stsNumber == null && it.grzNumber.isNotBlank() }
        val hasInvalid301Sts = is301EverChecked && tableTransport.any { it.is127Error }
        presenter.viewState.setTransportDlVisible(hasMissingStsTransport || hasInvalid301Sts || hasDl290Result)
    }
}
