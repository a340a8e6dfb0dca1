package unnamed

import android.content.Context
import android.os.Parcelable
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.database.Database

/**
 * The splash's start sync (the splash's RegisterUseCase; its decompiled pieces are
 * RegisterUseCaseContinuation, AppVersionReportCoroutine, UpdateOptionalDataCoroutine,
 * checkDataCoroutine and CheckInternetConnectionUseCase). [register] checks the network, creates the
 * user on a first start, loads the user's profile, refreshes the config and the features,
 * notes an app version change and tells the splash from the stored data what comes next.
 */
class StartupSync(
    private val context: Context,
    private val database: Database,
    val logger: Preferences,
    val configStore: ReviewAvailabilityChecker,
    val abTestUseCase: SuspendPipeline,
    private val internetCheck: CheckInternetConnectionUseCase,
    private val profileRepository: ProfileRepository2,
    val dispatchers: DispatcherProvider,
    private val errorReporter: ErrorReporter,
    private val appConfigRepository: AppConfigRepository,
    private val userController: UserController,
    private val newUserCaller: NewUserCaller,
) {

    /** What the splash does next: the data results open a screen, the others the error dialog. */
    sealed class SyncResult : Parcelable {

        /** The stored data decides; plate and region are set only for a car found without STS. */
        sealed class Data : SyncResult() {
            open val id: Long? get() = null
            open val plate: String? get() = null
            open val region: String? get() = null
        }

        @Parcelize
        data object EmptyResult : Data()

        @Parcelize
        data object UnavailableResult : Data()

        @Parcelize
        data class GrzDataResult(
            override val id: Long?,
            override val plate: String?,
            override val region: String?,
        ) : Data()

        @Parcelize
        data object NoConnection : SyncResult()

        @Parcelize
        data class Failure(val message: String?) : SyncResult()
    }

    suspend fun register(): SyncResult = withContext(dispatchers.io()) {
        if (!internetCheck.checkNetworkConnection().isConnected) {
            return@withContext SyncResult.NoConnection
        }
        // A first start asks for its profile as the user newuser gives (the same one the start's DeviceRegistration stores).
        if (!userController.fetchUserState()) {
            newUserCaller.newUserCall.load("").mapRight { User(it.id, it.salt) }.mapSuspend { userController.saveUser(it) }
        }
        val profile = profileRepository.load(ProfileRepository2.LoadStrategy.CHECK_OR_CREATE)
        if (profile is Result2.Failure) {
            errorReporter.report(profile.error, true)
            return@withContext SyncResult.Failure(profile.error.message)
        }
        appConfigRepository.updateIfNeeded()
        abTestUseCase.runSuspending()
        reportAppVersionChange()
        val transports = ArrayList(database.getOrganizationDao().refresh().map { it.toTransport() })
        checkDataCoroutine(database, this@StartupSync, transports)
    }

    /**
     * On the first start after an update the old version stays under pref_app_previous_version
     * (the main screen shows its "new" badges while it is set).
     */
    private fun reportAppVersionChange() {
        val previousVersion = logger.getString("pref_app_version")
        if (previousVersion != null && previousVersion != AppUtils.versionName(context)) {
            logger.writeString("pref_app_previous_version", previousVersion)
        }
        logger.writeString("pref_app_version", AppUtils.versionName(context))
    }
}
