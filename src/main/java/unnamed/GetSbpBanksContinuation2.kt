/*
 * Filters banks through the use case on its IO dispatcher, then maps each kept bank to its scheme
 * or package name.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.network.response.Bank

class GetSbpBanksContinuation2(
    private val useCase: GetSpbBanksForWebUseCase,
    private val onlyShortcutApiSupport: Boolean
) : suspend (List<Bank>) -> List<String> {

    override suspend fun invoke(banks: List<Bank>): List<String> {
        val result = withContext(useCase.dispatchers.io()) {
            useCase.filterBanks(banks)
        }

        val paths = ArrayList<String>()
        for (bank in result) {
            // Banks whose chosen field is null are skipped, so the result can be shorter.
            val path: String? = if (onlyShortcutApiSupport) bank.scheme else bank.packageName
            path?.let { paths.add(it) }
        }
        return paths
    }
}
