package unnamed

import android.content.Context
import ru.syredex.android.common.network.response.Bank

/** Picks out the SBP banks whose app can be started on this device. */
class BankMapper(
    private val context: Context,
    val dispatcherProvider: DispatcherProvider,
) {
    fun installedBanks(banks: List<Bank>): List<Bank> = banks.filter { bank ->
        bank.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) } != null
    }
}
