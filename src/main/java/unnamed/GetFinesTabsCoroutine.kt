/*
 * Builds the fines screen tabs. Transports, Dl records and INNs load at the same time, and each
 * becomes a FineTabItem of type CAR, DL or INN, joined in that order. When more than one tab
 * results, an ALL tab goes in front. Because the loads run inside coroutineScope, a failure in any
 * of them cancels the others and fails the whole call.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.syredex.android.R
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.fines.usecase.GetFinesTabsUseCase
import ru.syredex.android.profile.entities.Transport

public class GetFinesTabsCoroutine(private val useCase: GetFinesTabsUseCase) {

    public suspend operator fun invoke(): List<FineTabItem> {
        return coroutineScope {
            val transportDeferred = async {
                return@async useCase.loadTransports()
            }
            val dlDeferred = async {
                return@async useCase.loadDls()
            }
            val innDeferred = async {
                return@async useCase.loadInns()
            }
            // All three loads are already running, so awaiting them in turn only orders the reads,
            // not the work.
            val transports: List<Transport> = transportDeferred.await()
            val dls: List<Dl> = dlDeferred.await()
            val inns: List<Inn> = innDeferred.await()
            val isSubscriptionCheckEnabled = useCase.isSubscriptionCheckEnabled()
            val transportItems = transports.map { transport ->
                val sts: Sts? = transport.sts
                // A car without an STS gets an empty number and id 0, and stays visible even when
                // the subscription check is on.
                val finesTabItem = FineTabItem(
                    transport.id,
                    transport.getDisplayName(),
                    sts?.number ?: "",
                    sts?.id ?: 0L,
                    FineTabItem.ItemType.CAR
                )

                // Without the subscription check every car tab is visible
                finesTabItem.visible = if (isSubscriptionCheckEnabled) sts?.isSubscribed ?: true
                else
                    true
                finesTabItem.searchQuery = transport.plateText
                finesTabItem
            }
            // Dl tabs use dl.id both as the tab id and in the slot that car tabs fill with sts.id.
            val dlItems = dls.map { dl ->
                FineTabItem(dl.id, dl.getDisplayName(), dl.number, dl.id, FineTabItem.ItemType.DL)
            }
            // An INN without a display name is titled by its number.
            val innItems = inns.map { inn ->
                FineTabItem(
                    inn.id,
                    inn.displayName ?: inn.number,
                    inn.number,
                    inn.id,
                    FineTabItem.ItemType.INN
                )
            }
            var tabs = transportItems + dlItems + innItems
            // One tab or none gets no ALL tab; for example, one car and one INN give 2 tabs, so
            // ALL is added to make 3.
            if (tabs.size > 1) {
                val title = useCase.resources.getString(R.string.fines_all)
                val fineTabItem = FineTabItem(
                    FineTabItem.ItemType.ALL.value.toLong(),
                    title,
                    "",
                    0L,
                    FineTabItem.ItemType.ALL
                )
                // The position equals the number of transports only, so 3 cars give 3 whatever the
                // Dl and INN counts are.
                fineTabItem.position = transports.size
                tabs = listOf(fineTabItem) + tabs
            }
            tabs
        }
    }
}
