/*
 * Returns backup info from the old app's transfer data only when its user id is nonzero, not yet
 * handled, differs from the saved config user, and an app version exists.
 */
package unnamed

/**
 * @return backup data, or null when there is no pending transfer for the user
 */
suspend fun BackupTransferManager.getBackupInfo(): BackupTransferManager.BackupInfo? {
    val savedUserId = transferDao.loadConfigs()?.userId?.toInt()
    val transferConfigs = transferRepository
    val userId = transferConfigs.uidFromOldApp
    if (userId == 0 || localPrefs.getInt("HANDLED_USER_TRANSFER", 0) == userId) {
        onTransferDataHandled()
        return null
    }
    if (savedUserId == null || savedUserId != userId) {
        val appVersion = transferConfigs.appVersion
        // Without an app version the data is not marked handled, so a later call checks it again.
        if (appVersion != null) {
            onTransferDataHandled()
            return BackupTransferManager.BackupInfo(appVersion, transferConfigs.encriptionKey, null, null)
        }
        return null
    }
    onTransferDataHandled()
    return null
}
