package unnamed

import android.content.Context
import kotlinx.coroutines.withContext
import ru.syredex.android.common.network.response.Bank

class StartupConfigLoader(
    val context: Context,
    private val dataSource: BackendApi,
    private val dispatcher: DispatcherProvider
) {
    /**
     * @return Result со списком банков СБП (при installedOnly — только с установленным на
     * устройстве приложением); при ошибке — успешный Result с пустым списком
     */
    suspend fun loadConfig(installedOnly: Boolean): Result<Nothing, List<Bank>> {
        // Any failure, whether from the request or from loading the banks, becomes an empty list,
        // so callers cannot tell an error from having no banks.
        return dataSource.getSbpBanks()
            .mapRight { response -> response.banks }
            .mapSuspend { banks ->
                if (installedOnly) installedBanks(banks) else banks
            }.let { result ->
                when (result) {
                    is Result.Success -> Result.Success(result.value)
                    is Result.Failure -> Result.Success(emptyList())
                }
            }
    }

    /** The banks whose app can be started on this device (GetSpbBanksForWebUseCase). */
    private suspend fun installedBanks(banks: List<Bank>): List<Bank> = withContext(dispatcher.io()) {
        banks.filter { bank ->
            bank.packageName?.let { context.packageManager.getLaunchIntentForPackage(it) } != null
        }
    }
}
