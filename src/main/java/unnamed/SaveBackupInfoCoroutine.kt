package unnamed

import kotlinx.coroutines.flow.debounce

private suspend fun BackupService.saveBackupInfoWhenUserChanged() {
    // Rapid changes collapse, so only the last value after the delay is saved.
    transferDao.observe()
        .debounce(BackupService.DELAY.delayFor())
        .collect(BackupInfoCollector(this))
}
