/*
 * Decides whether a pending data transfer from a backup should be offered, and records when that
 * transfer has been handled. On construction it starts saveBackupInfoWhenUserChanged as a job held
 * in _backupInfoFlow, and onTransferDataHandled cancels and restarts that job so only the latest
 * one is tracked. checkAndStartBackup consults the app config first, then either marks the
 * transfer handled or loads BackupInfo on the io dispatcher. saveBackupInfo writes the user's id,
 * app version and salt into transferRepository, and BackupInfo carries the result across Parcel
 * boundaries.
 */
package unnamed

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import ru.syredex.android.common.database.Database

/**
 * Through delegation, the bare launch calls here run in the injected coroutine scope and io()
 * comes from transferDataState, so cancelling that scope stops every job started by this class.
 */
class BackupTransferManager(
    coroutineScope: CoroutineScope,
    private val transferDataState: DispatcherProvider,
    database: Database,
    internal val transferRepository: TransferPreferences,
    private val context: Context,
    private val appConfigRepositoryAdapter: AppConfigRepository,
    internal val localPrefs : Preferences
) : CoroutineScope by coroutineScope, DispatcherProvider by transferDataState {

    companion object {
        /**
         * A transferCode equal to this value means no code is set, and onTransferDataHandled
         * stores -1 in its place.
         */
        const val DEFAULT_TRANSFER_STATUS = 0
        val DELAY = 1.seconds
    }

    internal val transferDao = database.getSettingsDao()

    private var _backupInfoFlow : Job? = null
    init {
        _backupInfoFlow?.cancel()
        _backupInfoFlow =  launch {
            saveBackupInfoWhenUserChanged()
        }
    }

    /**
     * Если в конфигурации отключено восстановление бэкапа, сразу помечает перенос обработанным
     */
    suspend fun checkAndStartBackup(): BackupInfo? {
        val appConfig = appConfigRepositoryAdapter.getAppConfig()
        // The transfer is marked handled and null is returned only when the flag is explicitly
        // true; a missing features object or a null or false flag falls through to getBackupInfo.
        return when {
            (appConfig.features?.backupRestoringDisabled == true) -> {
                // onTransferDataHandled only launches its work, so the preference may not be
                // written yet when this branch returns null.
                onTransferDataHandled()
                null
            }
            else -> {
                // The pending transfer's data (getBackupInfo, read on the io dispatcher), or null.
                withContext(io()) {
                    getBackupInfo()
                }
            }
        }
    }

    /** Keeps the signed-in user's id, the app version and the user's key for a later transfer. */
    internal fun saveBackupInfo(user: UserEntity) {
        transferRepository.uidFromOldApp = user.userId.toInt()
        transferRepository.appVersion = AppUtils.versionName(context)
        transferRepository.encriptionKey = user.salt
    }

    fun onTransferDataHandled() {
        launch {
            withContext(io()) {
                val code = transferRepository.transferCode
                    .takeIf { it != DEFAULT_TRANSFER_STATUS } ?: -1
                localPrefs.putInt("HANDLED_USER_TRANSFER", code)
            }

            // Задача перезапускается в области видимости менеджера, а не текущей корутины
            _backupInfoFlow?.cancel()
            _backupInfoFlow =  this@BackupTransferManager.launch {
                saveBackupInfoWhenUserChanged()
            }
        }
    }

    /**
     * equals and hashCode both cover all four fields. writeToParcel and createFromParcel must keep
     * the same field order (transferCode, deviceModel, registerResult, resultKey), or reading back
     * assigns values to the wrong fields.
     */
    data class BackupInfo(
        val transferCode: String,
        val deviceModel: String?,
        val registerResult: StartupSync.SyncResult?,
        var resultKey: String?
    ) : Parcelable {

        override fun toString(): String {
            return "BackupInfo(" +
                "transferCode=$transferCode, deviceModel=$deviceModel, registerResult=$registerResult, resultKey=$resultKey)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BackupInfo) return false

            if (transferCode != other.transferCode) return false
            if (deviceModel != other.deviceModel) return false
            if (registerResult != other.registerResult) return false
            if (resultKey != other.resultKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = transferCode.hashCode()
            result = 31 * result + (deviceModel?.hashCode() ?: 0)
            result = 31 * result + (registerResult?.hashCode() ?: 0)
            result = 31 * result + (resultKey?.hashCode() ?: 0)
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(transferCode)
            parcel.writeString(deviceModel)
            parcel.writeParcelable(registerResult, flags)
            parcel.writeString(resultKey)
        }

        companion object CREATOR : Parcelable.Creator<BackupInfo> {
            override fun createFromParcel(parcel: Parcel): BackupInfo {
                // transferCode is asserted non-null because writeToParcel writes the non-null
                // property first.
                return BackupInfo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(BackupInfo::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BackupInfo?> {
                return arrayOfNulls(size)
            }

        }
    }
}
