package ru.syredex.android.fines.usecase

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.fines.list.FinesListScreenConfig
import ru.syredex.android.profile.entities.Transport
import unnamed.DispatcherProvider
import unnamed.EntityJson
import unnamed.ErrorReporter
import unnamed.FineTabItem
import unnamed.GetFinesTabsCoroutine
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.ResourceFormatter
import unnamed.ScreenId

/**
 * The fines tabs from the stored documents: one per car, driver's licence and INN, with "All"
 * first when there are two or more (GetFinesTabsCoroutine).
 */
class GetFinesTabsUseCase(
    private val database: Database,
    val resources: ResourceFormatter,
    dispatchers: DispatcherProvider,
    errorReporter: ErrorReporter,
) {

    /** The fine list screen's remote config (key app.screen.fine_list). */
    private val screenConfig = GrowthBookScreenConfigExtractor(
        ScreenId.SCREEN_ID_FINE_LIST, dispatchers, database.getTaxesUnitedDao(), EntityJson.moshi,
        FinesListScreenConfig::class.java, errorReporter, null
    )

    suspend operator fun invoke(): List<FineTabItem> = GetFinesTabsCoroutine(this)()

    suspend fun loadTransports(): List<Transport> = database.getOrganizationDao().refresh().map { it.toTransport() }

    suspend fun loadDls(): List<Dl> = database.getDlDao().loadAll().map { Dl(it) }

    suspend fun loadInns(): List<Inn> = database.getLogsDao().loadAll().map { Inn(it) }

    /**
     * With the config's unsubscribe badge on, a car whose STS is not subscribed gets a hidden tab;
     * a missing config counts as off.
     */
    suspend fun isSubscriptionCheckEnabled(): Boolean = screenConfig.getScreenConfig()?.isShowUnsubscribeBadge == true
}
