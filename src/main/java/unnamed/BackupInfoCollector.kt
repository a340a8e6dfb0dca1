/*
 * Flow collector that ignores null users and saves backup info for each non-null user inside the
 * manager's io() context.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class BackupInfoCollector(
    private val backupService: BackupTransferManager
) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        value ?: return

        withContext(backupService.io()) { backupService.saveBackupInfo(value) }
    }
}
