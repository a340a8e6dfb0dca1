/*
 * Works out whether this app's unused app restrictions are in effect and returns the answer as a
 * JSON bridge reply that carries the caller's action string. checkHibernation starts
 * queryUnusedAppStatus, which picks a status code from the user's unlock state, the OS level and
 * the target SDK. That code completes a future either at once or, below API 30 with a backport
 * provider present, later through a bound service connection. The code is then mapped to a
 * two-flag HibernationStatusResult and serialized on the IO dispatcher. loadWithHibernation wraps
 * a loaded config in the same action/result envelope.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.os.UserManagerCompat
import java.util.concurrent.Executors
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.withContext
import ru.syredex.android.common.app.App
import ru.syredex.android.webview.HibernationStatusResult

class PackageHibernationChecker(
    private val app: App,
    private val exceptionParser: Moshi,
    private val dispatcher: DispatcherProvider,
    private val sessionRepository: StartupConfigLoader,
) {

    suspend fun checkHibernation(requestJson: String): String {
        val future = queryUnusedAppStatus()
        // Any exception while awaiting the status is swallowed and reported as (false, false), the
        // same as an unavailable feature.
        val status = runCatching {
            // This suspends until the future is set. ERROR and FEATURE_NOT_AVAILABLE fall to else.
            // For example, a device on API 31 with restrictions enabled and target 31 yields
            // API_31, which maps to (true, false), while a disabled setting maps to (true, true).
            when (future.awaitSuspend()) {
                DISABLED -> HibernationStatusResult(true, true)
                API_30_BACKPORT, API_30, API_31 -> HibernationStatusResult(true, false)
                else -> HibernationStatusResult(false, false)
            }
        }.getOrDefault(HibernationStatusResult(false, false))

        // The reply is {"action": requestJson, "result": status}, built on the IO dispatcher.
        return withContext(dispatcher.io()) {
            status.toJsonString(requestJson, exceptionParser)
        }
    }

    suspend fun loadWithHibernation(url: String): Result<Exception, String> {
        // The value from loadConfig(false) is wrapped in the same envelope, with url used as the
        // action.
        return sessionRepository.loadConfig(false).mapRight { banks ->
            banks.toJsonString(url, exceptionParser)
        }
    }

    /**
     * Resolves the unused app restrictions status of this app; the result is
     * delivered through the returned future.
     */
    private fun queryUnusedAppStatus(): SettableResult<Int> {
        val future = SettableResult<Int>()

        when {
            // The locked direct boot check comes first, so ERROR is reported there before any SDK
            // level is looked at.
            !UserManagerCompat.isUserUnlocked(app) ->  {
                future.set(ERROR)
                Log.e(LOG_TAG, "User is in locked direct boot mode")
            }
            // This branch is entered on API 30 or higher, or on an older device that has a
            // backport provider package; every other case reports FEATURE_NOT_AVAILABLE.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                    UnusedAppRestrictions.getPackageName(app.packageManager) != null -> {
            // A target SDK below 30 gives ERROR even when the platform supports the feature.
            if (app.applicationInfo.targetSdkVersion < Build.VERSION_CODES.R) {
                future.set(ERROR)
                Log.e(LOG_TAG, "Target SDK version below API 30")
            } else when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    future.set(
                        if (UnusedAppRestrictions.RestrictionsApi.isEnabled(app)) {
                            // For example, an API 31 device with restrictions enabled and target
                            // SDK 30 reports API_30, not API_31.
                            if (app.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S)
                                API_31
                            else
                                API_30
                        } else {
                            DISABLED
                        },
                    )
                }
                Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> {
                    future.set(
                        if (UnusedAppRestrictions.RestrictionsApi.isEnabled(app)) {
                            API_30
                        } else {
                            DISABLED
                        },
                    )
                }
                else -> {
                    // This is reached only below API 30 with a provider package. The future stays
                    // unset here and is completed later through the connection, with the listener
                    // running on its own executor.
                    val connection: BackportServiceConnection = BackportServiceConnection(app)
                    future.addListener(
                        BackportConnectionListener(connection),
                        Executors.newSingleThreadExecutor(),
                    )
                    // Each call creates a new connection, so this guard sees it unbound.
                    check(!connection.bound) {
                        "Each UnusedAppRestrictionsBackportServiceConnection can only be bound once."
                    }
                    // bound and resultFuture are assigned before bindService, so the connection
                    // already has the future when its callbacks run.
                    connection.bound = true
                    connection.resultFuture = future

                    app.bindService(
                        Intent("android.support.unusedapprestrictions.action.CustomUnusedAppRestrictionsBackportService")
                            .setPackage(UnusedAppRestrictions.getPackageName(app.packageManager)),
                        connection,
                        Context.BIND_AUTO_CREATE,
                    )
                }
            }
        }
            else -> {
                future.set(FEATURE_NOT_AVAILABLE)
            }
        }
        // In the backport branch the future may still be pending when it is returned.
        return future
    }

    /** [this] as the page's bridge answer to [action]: {"action": action, "result": this}. */
    private fun Any.toJsonString(action: String, moshi: Moshi): String =
        moshi.adapter<ru.syredex.android.webview.Result<Any>>(
            Types.newParameterizedType(ru.syredex.android.webview.Result::class.java, Any::class.java)
        ).toJson(ru.syredex.android.webview.Result(action, this))

    private companion object {
        const val LOG_TAG = "PackageManagerCompat"

        // Unused app restrictions status values
        const val ERROR = 0
        const val FEATURE_NOT_AVAILABLE = 1
        const val DISABLED = 2
        // checkHibernation treats only DISABLED, API_30_BACKPORT, API_30 and API_31 as
        // restrictions being present.
        const val API_30_BACKPORT = 3
        const val API_30 = 4
        const val API_31 = 5
    }
}
