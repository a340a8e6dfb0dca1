package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.LogDatabase

/**
 * The splash's network check (its body stands decompiled as CheckNetworkConnectionCoroutine):
 * connected when the active network has a cellular, Wi-Fi, Ethernet or Bluetooth transport.
 */
class CheckInternetConnectionUseCase(
    val context: Context,
    val helper: AppStateHolder,
    private val logDatabase: LogDatabase,
    private val dispatchers: DispatcherProvider,
) {

    data class ConnectionStatus(val isConnected: Boolean, val message: String?)

    suspend fun checkNetworkConnection(): ConnectionStatus = withContext(dispatchers.io()) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val connected = if (Build.VERSION.SDK_INT >= 29) {
            val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        } else {
            @Suppress("DEPRECATION")
            connectivityManager?.activeNetworkInfo?.isConnected == true
        }
        ConnectionStatus(connected, null)
    }
}
