/*
 * Watches settings from transferDao, debounces them by DELAY, and passes each settled value to
 * BackupInfoCollector until the flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.debounce

internal suspend fun BackupTransferManager.saveBackupInfoWhenUserChanged() {
    transferDao.observeSettings()
        .debounce(BackupTransferManager.DELAY)
        .collect(BackupInfoCollector(this))
}
