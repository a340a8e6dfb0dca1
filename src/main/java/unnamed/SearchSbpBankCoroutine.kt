package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter

suspend fun SelectSbpBankPresenter.searchBankCoroutine(query: String) {
    // Waits 300 ms before filtering; the prefix match on bankName ignores case.
    delay(300L)

    // Falls back to a single placeholder item when no bank matches the query
    val banks = withContext(uiContext) {
        mergedBanks.filter { it.bankName.startsWith(query, true) }
            .takeIf { it.isNotEmpty() } ?: listOf(EmptySearchVO)
    }
    showBanks(banks)
}
