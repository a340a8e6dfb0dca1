package unnamed

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import androidx.room.withTransaction
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import ru.syredex.android.common.entities.Dl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.network.response.ProfileListResponse
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Profile
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.entities.Transport

/**
 * Provides access to data related to [Profile]s.
 */
class ProfileRepository2(
    val api: BackendApi,
    val database: Database,
    val profileStore: ProfileStore,
    val sessionStore: UserController,
    val authApi: NewUserCaller
) {

    val loadState = MutableStateFlow(LoadState.INIT)

    private val mutex = Mutex()

    /**
     * LOADING while it runs, as a load is: a sync removes the documents gone from the profile, then writes it (see getProfile).
     * One at a time with the loads (their mutex): two syncs at once broke each other's transactions and left the
     * stored profile half written.
     */
    suspend fun syncProfile() = mutex.withLock {
        loadState.value = LoadState.LOADING
        try {
        val result = api.getProfile().mapRight { it.profile }
        result.mapSuspend { syncProfileList(listOf(it)) }
        } finally {
            loadState.value = LoadState.COMPLETE
        }
        Unit
    }

    suspend fun load(strategy: LoadStrategy): Result2<*> {
        // Loads run one at a time, so concurrent callers cannot interleave their LOADING state or
        // database sync.
        mutex.withLock {
            loadState.value = LoadState.LOADING
            try {
            return when (strategy) {
                LoadStrategy.SYNC_OR_CREATE -> {
                    fetchProfileList()
                }
                LoadStrategy.CHECK_OR_CREATE -> {
                    checkAndLoad()
                }
            }
            } finally {
                // COMPLETE once the load ends, fetched or not (only checkAndLoad's cached path set it: a fetch left LOADING)
                loadState.value = LoadState.COMPLETE
            }
        }
    }

    private suspend fun checkAndLoad(): Result2<*> {
        // With at least one cached profile row, no network request is made.
        return if (hasCachedData()) {
            loadState.value = LoadState.COMPLETE
            Result2.Success(Unit)
        } else {
            fetchProfileList()
        }
    }

    private suspend fun hasCachedData(): Boolean {
        return database.getPolicyDao().countProfiles() > 0
    }

    /**
     * Retries at most once: recovery calls back here with retry = false, so one load makes no more
     * than two profile-list requests.
     */
    private suspend fun fetchWithRetry(retry: Boolean): Result<Exception, ProfileListResponse> {
        return when (val result = api.getProfileList()) {
            is Result.Success -> {
                result
            }
            is Result.Failure -> {
                val exception = result.error
                if (exception is ApiException && retry) {
                    // Try once to recover from ApiException.
                    recoverFromError(exception)
                } else {
                    result
                }
            }
        }
    }

    private suspend fun recoverFromError(error: Exception): Result<Exception, ProfileListResponse> {
        // The new-user path runs only when no settings are cached; otherwise the original
        // ApiException is returned unchanged.
        return if (database.getSettingsDao().loadConfigs() != null) {
            // There are settings for this account, but fetching profiles have failed.
            Result.Failure(error)
        } else {
            // No settings are cached: request a new user and fetch again.
            fetchAuthorizedProfile()
        }
    }

    private suspend fun fetchAuthorizedProfile(): Result<Exception, ProfileListResponse> {
        // The mapSuspend result is discarded, so the list is fetched again whatever the outcome of
        // the new-user request; a new user is stored as the session's user.
        fetchAuth().mapSuspend { sessionStore.saveUser(it) }
        return fetchWithRetry(retry = false)
    }

    private suspend fun fetchAuth(): Result<Exception, User> {
        return authApi.newUserCall.load("").mapRight { User(it.id, it.salt) }
    }

    private suspend fun fetchProfileList(): Result2<*> {
        val result = fetchWithRetry(retry = true).mapRight { it.profiles }
        return when (val synced = result.mapSuspend(::syncProfileList)) {
            is Result.Success -> Result2.Success(synced.value)
            is Result.Failure -> Result2.Failure(synced.error)
        }
    }

    private suspend fun syncProfileList(profiles: List<Profile>) {
        saveProfiles(profiles)
        syncTransports(profiles)
        saveProfileDocuments(profiles)
        removeOrganizations(profiles)
    }

    private suspend fun saveProfiles(profiles: List<Profile>) {
        pruneProfiles(profiles)
        database.getPolicyDao().upsertAll(*profiles.map { ProfileEntity(it.id) }.toTypedArray())
    }

    private suspend fun pruneProfiles(profiles: List<Profile>) {
        val ids = database.getPolicyDao().getAllProfiles().map { it.profileId } - profiles.map { it.id }
        // When no stored profile is stale, the DAO call is skipped.
        if (ids.isEmpty()) return
        database.getPolicyDao().deleteByIds(ids)
    }

    private suspend fun saveOrganizations(organizations: List<Organization>) {
        val ids = organizations.map { it.id }
        database.getTransportDao().deleteOtherThan(ids)
    }

    private suspend fun saveTransports(transports: List<Transport>) {
        val ids = transports.map { it.id }
        database.getOrganizationDao().deleteOtherThan(ids)
    }

    private suspend fun syncTransports(profiles: List<Profile>) {
        // Transports from every profile are combined into one list, e.g. profiles with 2 and 3
        // transports give 5.
        val transports = profiles.flatMap { it.transports }
        saveTransports(transports)
        // Comparison and removal run before the transaction that writes the new transports.
        coroutineScope { TransportDocumentsCleaner(transports, this@ProfileRepository2).clean(this) }
        // Each transport is written with the documents it carries, in one transaction.
        database.withTransaction {
            database.getOrganizationDao().loadBatch(*transports.map { it.toEntity() }.toTypedArray())
            database.getSnilsDao().mergeAndSave(*transports.mapNotNull { it.sts?.toSnapshot() }.toTypedArray())
            database.getTaxDao().save(*transports.mapNotNull { it.pts?.toDto() }.toTypedArray())
            database.getDcDao().filterAndRemove(
                transports.mapNotNull { it.dc }.map { DcEntity(it.id, it.transportId, it.number, it.issueDate) }.toTypedArray()
            )
            database.getUserDao().syncItems(transports.mapNotNull { it.policy?.toDto() }.toTypedArray())
            database.getStoryDao().retainActiveRequests(transports.mapNotNull { it.transportOwner?.toEntity() }.toTypedArray())
        }
    }

    private suspend fun removeOrganizations(profiles: List<Profile>) {
        // Organizations from every profile are combined before the transport DAO is updated.
        val organizations = profiles.flatMap { it.organizations }
        saveOrganizations(organizations)
        database.getTransportDao().removeMissing(*organizations.map { it.toRecord() }.toTypedArray())
    }

    private suspend fun saveProfileDocuments(profiles: List<Profile>) {
        val profileDocuments = profiles.flatMap { it.profileDocuments }
        // Comparison and removal run before the documents are converted and written in one
        // transaction.
        coroutineScope { with(CompareAndRemoveProfileDocuments(profileDocuments, this@ProfileRepository2)) { invoke() } }

        val driverLicenses = profileDocuments
            .flatMap { it.dls }
            .map { it.toEntity() }
            .toTypedArray()

        val inns = profileDocuments
            .flatMap { it.inns }
            .map(Inn::toPayload)
            .toTypedArray()

        val passports = profileDocuments
            .flatMap { it.passports }
            .map(Passport::toEntity)
            .toTypedArray()

        val snilses = profileDocuments
            .flatMap { it.snilses }
            .map(Snils::toDto)
            .toTypedArray()

        // Counts INNs across all profiles, e.g. two profiles holding 1 and 2 INNs report
        // "inncount" as 3.0.
        val innCount: Number = inns.size
        AppMetrica.reportUserProfile(
            UserProfile.newBuilder()
                .apply(Attribute.customNumber("inncount").withValue(innCount.toDouble()))
                .build()
        )
        database.withTransaction {
            ProfileDocumentsSyncCoroutine(this, profileDocuments, driverLicenses, inns, passports, snilses)()
        }
    }

    /**
     * The profile's stored documents, as the profile list shows them (ProfilePresenter). Read once no load or sync
     * runs (loadState): those remove the documents gone from the profile before they write the rest.
     */
    suspend fun getProfile(): ProfileRepository.ProfileResult {
        loadState.first { it != LoadState.LOADING }
        return ProfileRepository.ProfileResult(
        transportList = ArrayList(database.getOrganizationDao().refresh().map { it.toTransport() }),
        dlList = database.getDlDao().loadAll().map { Dl(it) },
        innList = database.getLogsDao().loadAll().map { Inn(it) },
        organizationList = database.getTransportDao().getAll().map { Organization(it) },
        passports = database.getOrderDao().loadAll().map { Passport(it) },
        snilses = database.getPopupDao().observeChanges().first().map { Snils(it) }
    )
    }

    enum class LoadState {
        INIT,
        LOADING,
        COMPLETE;

        companion object
    }

    enum class LoadStrategy {
        SYNC_OR_CREATE,
        CHECK_OR_CREATE
    }

}
