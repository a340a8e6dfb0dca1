package unnamed

import kotlinx.coroutines.withContext

class BackupInfoCollector(
    private val backupService: BackupService
) : FlowCollector<BackupInfo?> {
    override suspend fun emit(value: BackupInfo?) {
        // Null values are dropped without saving.
        value ?: return

        withContext(backupService.transferSource.context()) { backupService.saveBackupInfo(value) }
    }
}
