package unnamed

import android.content.Context
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.LogDatabase

/**
 * The splash's network check (its body stands decompiled as CheckNetworkConnectionCoroutine):
 * NetworkChecker's answer, read on the io dispatcher.
 */
class CheckInternetConnectionUseCase(
    val context: Context,
    val helper: AppStateHolder,
    private val logDatabase: LogDatabase,
    private val dispatchers: DispatcherProvider,
) {

    data class ConnectionStatus(val isConnected: Boolean, val message: String?)

    suspend fun checkNetworkConnection(): ConnectionStatus = withContext(dispatchers.io()) {
        val connected = NetworkChecker(context).isConnected()
        ConnectionStatus(connected, null)
    }
}
