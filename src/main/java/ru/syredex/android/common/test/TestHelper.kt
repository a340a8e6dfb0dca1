package ru.syredex.android.common.test

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import kotlinx.coroutines.withContext
import unnamed.Analytics2
import unnamed.DispatcherProvider
import unnamed.InstallReferrerFetcher
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import unnamed.Result2
import unnamed.SharedPreferencesProvider
import unnamed.copyToClipboard

class TestHelper(
    analytics: Analytics2,
    private val repository: DispatcherProvider,
    private val context: Context,
    private val moshi: Moshi,
    private val delayer: InstallReferrerFetcher,
) : SharedPreferencesProvider {

    /**
     * These settings live in their own "test_settings" file, private to this app.
     */
    override val preferences: SharedPreferences =
        context.getSharedPreferences("test_settings", Context.MODE_PRIVATE)

    companion object {
        val defaultHosts = listOf("internal-host.example")
    }

    /**
     * The settings chosen for testing, kept as TestSettings JSON under "test_settings" in the
     * preferences above; null when none were chosen or they do not parse.
     */
    val testSettings: TestSettings?
        get() = preferences.getString("test_settings", null)?.let {
            try {
                moshi.adapter(TestSettings::class.java).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }

    /** The backend host the test settings point the app at (ResponseStatusInterceptor.apiBaseUrl). */
    val serverHost: String?
        get() = testSettings?.host

    suspend fun showDelayedToast() {
        // Copies either the referrer, or an empty string when it is null, or the failure's text to
        // the clipboard.
        when (val result = delayer.fetchReferrer(2000L)) {
            is Result2.Success<*> -> {
                context.copyToClipboard(
                    (result.value as? InstallReferrerFetcher.InstallReferrerData)?.referrer ?: ""
                )
            }
            is Result2.Failure -> {
                context.copyToClipboard(
                    result.exception.toString()
                )
            }
        }
    }

    /** The diagnostic link (diag_info): the install referrer to the clipboard. */
    suspend fun showDiagnosticInfo() = showDelayedToast()

    /**
     * Test settings opened as an application/json file: kept when they parse as TestSettings, then
     * the app restarts with them. Settings that do not parse are ignored.
     */
    suspend fun importTestData(uri: Uri) {
        val json = withContext(repository.io()) {
            context.contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() }
        } ?: return
        val settings = try {
            moshi.adapter(TestSettings::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        } ?: return
        preferences.edit().putString("test_settings", moshi.adapter(TestSettings::class.java).toJson(settings)).commit()
        restartApp()
    }

    // Relaunches the app's launcher activity in a fresh task and terminates the current process
    suspend fun restartApp() {
        context.packageManager.getLaunchIntentForPackage(context.packageName).also {
            // NEW_TASK is needed when starting from a non-Activity context; CLEAR_TOP drops
            // activities above the launcher one.
            it?.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }.let {
            context.startActivity(it)
            // Terminates the process as soon as startActivity returns, so nothing after this call
            // runs.
            java.lang.Runtime.getRuntime().exit(0)
        }
    }

    @JsonClass(generateAdapter = true)
    data class TestSettings(
        @Json(name = "config_name")
        val name: String?,
        @Json(name = "server_host")
        val host: String?,
        @Json(name = "web_url_open_replaces")
        val webUrlOpenReplaces: Map<String, String>?,
        @Json(name = "osago_hosts")
        val osagoHosts: List<String>?
    )

}
