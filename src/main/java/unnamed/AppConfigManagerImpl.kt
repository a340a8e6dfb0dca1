/*
 * Loads the app's feature configuration and publishes it through a replaying shared flow. Reading
 * the flow through configFlow starts a load that first emits what is stored in the database. It
 * then fetches from the network, but only when a transport exists: it gets the install referrer
 * and asks the backend for the "app." config. A returned body is stored as the raw config plus one
 * row per screen, then re-emitted from the database. firstLoad is the shared state that limits the
 * automatic fetch to one, while forceUpdate bypasses it; defaultConfig builds a fixed fallback
 * that is cached after its first build.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi
import org.json.JSONObject

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.featureconfigs.AppConfig
import ru.syredex.android.common.entities.featureconfigs.LinkConfig
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig
import ru.syredex.android.common.entities.featureconfigs.TextConfig

internal class AppConfigManagerImpl(
    private val dispatcherProvider: DispatcherProvider,
    private val apiClient: BackendApi,
    internal val errorReporter: ErrorReporter,
    private val networkChecker: NetworkStateMonitor,
    internal val moshi: Moshi,
    private val database: Database,
    private val resourceProvider: ResourceFormatter,
    private val userController: UserController,
    private val scope: CoroutineScope,
    private val configRepository: InstallReferrerFetcher,
) : AppConfigManager, CoroutineScope by scope {

    /**
     * Cleared just before the first fetch that passes the network check; while it is true,
     * refreshConfig(false) and updateIfNeeded still try a fetch.
     */
    private var firstLoad: Boolean = true
    /**
     * Replay of 1 keeps the latest emission, so late collectors (and first()) get the newest config
     * without waiting for a reload.
     */
    internal val state = MutableSharedFlow<AppConfig?>(
        replay = 1
    )

    internal val appConfigDao = database.getTaxesUnitedDao()

    /**
     * Holds the config built by defaultConfig, so later calls return the same instance and do not
     * read the resources again.
     */
    private var cachedConfig: AppConfig? = null

    /**
     * A non-null body is stored and published on the IO dispatcher, and a storage or parse error
     * is reported, not thrown. On null, the stored config is emitted again so readers still get a
     * value, and then the null is reported.
     */
    private suspend fun parseRemoteConfig(rawDataConfig: String?) {
        if (rawDataConfig != null) {
            try {
                withContext(dispatcherProvider.io()) {
                    saveRemoteConfigToDb(rawDataConfig)
                }
            } catch (exception: Exception) {
                errorReporter.reportError(exception, true)
            }
            // Keeps a stored or failed body from also going down the null path below.
            return
        }

        AppConfigEmitter(this).emitStateFromDb()
        errorReporter.reportError(IllegalStateException("rawDataConfig is null"), true)
    }

    override suspend fun readRawConfig(): String? {
        // Only the raw text stored under "app." is returned, without the screen rows; it is null
        // when nothing has been stored.
        return appConfigDao.getByName("app.")?.data
    }

    override suspend fun getAppConfig(): AppConfig {
        // first() suspends until the flow has an emission; a null emission falls back to
        // defaultConfig.
        return configFlow().first() ?: defaultConfig()
    }

    override fun configFlow(): SharedFlow<AppConfig?> {
        // Each call starts its own load on the manager's scope, and the flow is returned at once
        // without waiting for that load.
        async {
            loadConfigOnStart()
        }

        return this.state.asSharedFlow()
    }

    override fun forceUpdate() {
        scope.launch {
            refreshConfig(true)
        }
    }

    override fun setScreenConfig(screenId: ScreenId, screenConfigJson: String?, screen: ScreenConfig?) {
        scope.launch {
            // The row key follows the same "app.screen.<id>" layout that saveRemoteConfigToDb
            // writes.
            appConfigDao.insert(
                FeatureConfigEntity(
                    featureName = "app.screen." + screenId.value,
                    data = screenConfigJson
                )
            )
            // Rebuilds the latest replayed config with this screen put into, or for a null screen
            // removed from, a copy of its screens map. If nothing has been emitted yet,
            // firstOrNull waits for the first emission; a null config gives a null emission, and a
            // null screens map gives null screens.
            state.emit(
                state.firstOrNull()?.copy(
                    screens = state.firstOrNull()?.screens?.toMutableMap()?.also { map ->
                        if (screen != null) map[screenId.value] = screen
                        else map.remove(screenId.value)
                    }
                )
            )
        }
    }

    override fun defaultConfig(): AppConfig {
        // Later calls return the first built instance.
        cachedConfig?.let { return it }

        // Four screens get built-in values, and their texts come from string resources.
        val screens: Map<String, ScreenConfig> = mapOf(
            ScreenId.SCREEN_ID_FINES_REGISTRATION.value to ScreenConfig(
                urlForWebview = null,
                groupName = null,
                updateBeforeShow = null,
                textFields = listOf(
                    TextConfig(
                        textId = TextIds.FINES_REGISTRATION,
                        text = resourceProvider.getString(2131953806)
                    )
                ),
            ),
            ScreenId.SCREEN_ID_OTHER_HELPS.value to ScreenConfig(
                urlForWebview = null,
                groupName = null,
                updateBeforeShow = null,
                textFields = listOf(
                    TextConfig(
                        textId = TextIds.OTHER_HELPS,
                        text = resourceProvider.getString(2131952746)
                    )
                )
            ),
            ScreenId.SCREEN_ID_PROFILE_MENU.value to ScreenConfig(
                urlForWebview = null,
                groupName = null,
                updateBeforeShow = null,
                textFields = with(TextIds) {
                    listOf(
                        TextConfig(PROFILE_MENU_FIRST, resourceProvider.getString(2131952752)),
                        TextConfig(PROFILE_MENU_SECOND, resourceProvider.getString(2131952751)),
                    )
                },
            ),
            ScreenId.SCREEN_ID_CALENDAR.value to ScreenConfig(
                urlForWebview = "https://web-experiments.company.example/calendar/permission",
                groupName = null,
                updateBeforeShow = null,
                textFields = emptyList()
            )
        )

        val links = listOf(
            LinkConfig("license_agreement", "https://company.example/licenses/license-agreement", null),
            LinkConfig("consent_processing_personal_data", "https://company.example/licenses/pdn", null),
            LinkConfig("personal_data_policy", "https://company.example/licenses/personal-data", null),
            LinkConfig("osago_notification_settings_url", "https://osago.company.example/notifications", null),
            LinkConfig("notifications_url", "https://communications.company.example/notifications", null),
            LinkConfig("support_url", "https://communications.company.example/support", null),
            LinkConfig(
                "support_request_url",
                "https://communications.company.example/notifications/support/new-request",
                null
            ),
            LinkConfig("support_faq_url", "https://support-faq.company.example", null),
        )

        // The third AppConfig argument is passed as null.
        return AppConfig(
            screens = screens,
            links = links,
            null,
        ).also {
            cachedConfig = it
        }
    }

    override suspend fun updateIfNeeded() {
        // Once the first fetch has happened this does nothing, and only forceUpdate fetches again.
        if (firstLoad.not()) return
        if (networkChecker.hasAnyTransport()) {
            // The fetch runs on the scope, so this returns without waiting for it.
            scope.launch {
                refreshConfig(false)
            }
        }
    }

    /**
     * Turns true once any value, null included, has been emitted, because the replay keeps one
     * value; it does not count collectors.
     */
    override fun hasActiveSubscribers(): Boolean = state.replayCache.isNotEmpty()

    /**
     * A success only means the backend call did not fail, since skipped fetches also return
     * success.
     */
    suspend fun refreshConfig(
        forceLoad: Boolean,
    ): Result2<*> {
        // For example, with forceLoad false and firstLoad false, this just waits for an emission
        // and skips the network.
        if (!forceLoad && !firstLoad) {
            state.first()
            return Result2.Success(Unit)
        }
        // With no transport, firstLoad stays true, so a later call can still fetch.
        if (!networkChecker.hasAnyTransport()) {
            state.first()
            return Result2.Success(Unit)
        }
        // Cleared before the network calls, so non-forced calls do not retry a fetch that fails.
        firstLoad = false
        val referrerResult = configRepository.fetchReferrer(2000L)
        // Only a success carrying InstallReferrerData gives a referrer; a failure is reported, and
        // every case sends on null when there is no referrer.
        val referrer = when (referrerResult) {
            is Result2.Success<*> -> (referrerResult.value as? InstallReferrerFetcher.InstallReferrerData)?.referrer
            is Result2.Failure -> {
                errorReporter.reportError(referrerResult.error, true)
                null
            }
            else -> null
        }

        // A backend failure is passed back as Result2.Failure without touching the stored config
        // or the flow.
        return when (val config = apiClient.getFeatureConfig(filePatch = "app.", installReferrer = referrer)) {
            is Result.Success -> {
                // The body may be null, and parseRemoteConfig handles that by emitting the stored
                // data again.
                parseRemoteConfig(config.value)
                Result2.Success(Unit)
            }
            is Result.Failure -> Result2.Failure(config.error)
        }
    }

    /**
     * The start-up load: the stored config first, so readers get a value at once (offline too),
     * then the network refresh.
     */
    private suspend fun loadConfigOnStart() {
        // Skips the database read when a value is already replayed, for example on a second
        // configFlow call.
        if (state.replayCache.isEmpty()) {
            withContext(dispatcherProvider.io()) { AppConfigEmitter(this@AppConfigManagerImpl).emitStateFromDb() }
        }
        // Runs after the stored emission, so readers are not held back by the network.
        refreshConfig(false)
    }

    /** Keeps the raw config under "app." and each of its screens under "app.screen.<id>", and publishes them (AppConfigEmitter reads them back). */
    private suspend fun saveRemoteConfigToDb(rawDataConfig: String) {
        // The raw text is written first, so readRawConfig sees the new body even if the screen
        // parse below throws.
        appConfigDao.insert(FeatureConfigEntity(featureName = "app.", data = rawDataConfig))
        // A body without a "screen" object writes no screen rows, and an entry that is not an
        // object is stored with null data.
        val screens = JSONObject(rawDataConfig).optJSONObject("screen") ?: JSONObject()
        appConfigDao.insertAll(ArrayList(screens.keys().asSequence().map { FeatureConfigEntity("app.screen.$it", screens.optJSONObject(it)?.toString()) }.toList()))
        // Publishes only after both writes have finished.
        AppConfigEmitter(this).emitStateFromDb()
    }

    /** The ids of the default texts of the configurable screens. */
    private object TextIds {
        const val FINES_REGISTRATION = "fines_registration_text"
        const val OTHER_HELPS = "other_helps_text"
        const val PROFILE_MENU_FIRST = "profile_menu_first_text"
        const val PROFILE_MENU_SECOND = "profile_menu_second_text"
    }
}
