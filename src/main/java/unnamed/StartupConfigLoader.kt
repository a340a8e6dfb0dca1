package unnamed

import android.content.Context

class StartupConfigLoader(
    private val context: Context,
    private val dataSource: BackendApi,
    private val dispatcher: DispatcherProvider
) {
    /**
     * @return Result с картой BankData; при ошибке — успешный Result с пустой картой
     */
    suspend fun loadConfig(enabled: Boolean): Result<Nothing, Map<String, BankData>> {
        // Any failure, whether from the request or from loading the banks, becomes an empty map,
        // so callers cannot tell an error from having no banks.
        return dataSource.getSbpBanks()
            .mapRight { response -> mapBankList(response) }
            .mapSuspend { banks ->
                banks.loadSbpBanks(enabled, BankImageHelper(context))
            }.let { result ->
                when (result) {
                    is Result.Success -> Result.Success(result.value)
                    is Result.Failure -> Result.Success(emptyMap())
                }
            }
    }
}
