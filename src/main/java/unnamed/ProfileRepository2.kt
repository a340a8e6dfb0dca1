package unnamed

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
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

    val loadState = SharedStateProvider.wrapNullable(LoadState.INIT)

    private val mutex = Mutex()

    suspend fun syncProfile() {
        val result = api.getProfile().map { it.profile }
        mapSuspend(result, SaveProfileCoroutine(this))
    }

    suspend fun load(strategy: LoadStrategy): Result2<*> {
        // Loads run one at a time, so concurrent callers cannot interleave their LOADING state or
        // database sync.
        mutex.withLock {
            loadState.value = LoadState.LOADING
            return when (strategy) {
                LoadStrategy.SYNC_OR_CREATE -> {
                    fetchProfileList()
                }
                LoadStrategy.CHECK_OR_CREATE -> {
                    checkAndLoad()
                }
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
    private suspend fun fetchWithRetry(retry: Boolean): Result2<ProfileListResponse> {
        return when (val result = api.getProfileList()) {
            is Result2.Success -> {
                result
            }
            is Result2.Failure -> {
                val exception = result.value
                if (exception is ApiException && retry) {
                    // Try once to recover from ApiException.
                    recoverFromError(exception)
                } else {
                    result
                }
            }
        }
    }

    private suspend fun recoverFromError(error: Exception): Result2<ProfileListResponse> {
        // The new-user path runs only when no settings are cached; otherwise the original
        // ApiException is returned unchanged.
        return if (database.getSettingsDataSource().loadConfigs() != null) {
            // There are settings for this account, but fetching profiles have failed.
            Result2.Failure(error)
        } else {
            // No settings are cached: request a new user and fetch again.
            fetchAuthorizedProfile()
        }
    }

    private suspend fun fetchAuthorizedProfile(): Result2<ProfileListResponse> {
        // The mapSuspend result is discarded, so the list is fetched again whatever the outcome of
        // the new-user request.
        mapSuspend(fetchAuth(), CreateUserCoroutine(this))
        return fetchWithRetry(retry = false)
    }

    private suspend fun fetchAuth(): Result2<User> {
        return CoroutineUtils.runScoped(newUserRequest(authApi.newUserCall, "")).map { User(it.id, it.salt) }
    }

    private suspend fun fetchProfileList(): Result2<*> {
        val result = fetchWithRetry(retry = true).map { it.profiles }
        return mapSuspend(result, ::syncProfileList)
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
        val ids = database.getPolicyDao().getAllProfiles().map { it.profileId } + profiles.map { it.id }
        // When both id lists are empty, the DAO call is skipped.
        if (ids.isEmpty()) return
        database.getPolicyDao().deleteByIds(ids)
    }

    private suspend fun saveOrganizations(organizations: List<Organization>) {
        val ids = (database.getTransportDao().getAll().map { it.id } + organizations.map { it.organizationId })
        if (ids.isEmpty()) return
        database.getTransportDao().deleteOtherThan(ids)
    }

    private suspend fun saveTransports(transports: List<Transport>) {
        val ids = (database.getOrganizationDao().prepare().map { it.id } + transports.map { it.id })
        if (ids.isEmpty()) return
        database.getOrganizationDao().deleteOtherThan(ids)
    }

    private suspend fun syncTransports(profiles: List<Profile>) {
        // Transports from every profile are combined into one list, e.g. profiles with 2 and 3
        // transports give 5.
        val transports = profiles.flatMap { it.transports }
        saveTransports(transports)
        // Comparison and removal run before the transaction that writes the new transports.
        CoroutineUtils.runScoped(CompareAndRemoveTransports(this, transports))
        performTransaction(database, TransportsSyncCoroutine(this, transports))
    }

    private suspend fun removeOrganizations(profiles: List<Profile>) {
        // Organizations from every profile are combined before the transport DAO is updated.
        val organizations = profiles.flatMap { it.organizations }
        saveOrganizations(organizations)
        database.getTransportDao().deleteMissingOrganizations(*organizations.map { it.toRecord() }.toTypedArray())
    }

    private suspend fun saveProfileDocuments(profiles: List<Profile>) {
        val profileDocuments = profiles.flatMap { it.documents }
        // Comparison and removal run before the documents are converted and written in one
        // transaction.
        CoroutineUtils.runScoped(CompareAndRemoveProfileDocuments(profileDocuments, this))

        val driverLicenses = profileDocuments
            .flatMap { it.driverLicenses }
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
        performTransaction(database, ProfileDocumentsSyncCoroutine(this, profileDocuments, driverLicenses, inns, passports, snilses))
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
