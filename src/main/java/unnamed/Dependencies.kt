package unnamed

import com.squareup.moshi.Moshi
import ru.syredex.android.common.network.interceptors.LoggingInterceptor

/**
 * What FlutterService and its channel handler use of the app, in the order the object graph passes
 * it (ServiceBundleProvider): the analytics, the error reporter, the session of the backend API,
 * the network log, the request signer, the push token, the app config, the SBP banks loader, the
 * app's Moshi and the dispatchers.
 */
class Dependencies(
    val analytics: EventTracker,
    val errorReporter: ErrorReporter,
    val sessionInterceptor: SessionInterceptor,
    val paymentApi: LoggingInterceptor,
    val requestSigner: RequestSigner,
    val tokenRepository: TokenRepository,
    val appConfigRepository: AppConfigRepository,
    val startupConfigLoader: StartupConfigLoader,
    val moshi: Moshi,
    val dispatcherProvider: DispatcherProvider,
)
