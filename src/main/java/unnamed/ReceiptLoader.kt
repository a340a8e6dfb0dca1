package unnamed

import ru.syredex.android.common.network.response.SettingsResponse

class ReceiptLoader(
    val source: BackendApi,
    val validator: ErrorReporter,
) {

    /**
     * Fetches the server settings (the notifications' remote data); the result tells success or
     * the error.
     */
    suspend fun loadReceipt(): Result<Exception, SettingsResponse> =
        source.getSettings()
}
