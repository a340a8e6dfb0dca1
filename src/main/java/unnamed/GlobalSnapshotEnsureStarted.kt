package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach

private suspend fun Channel<Unit>.globalSnapshotEnsureStarted() {
  // Handles every signal until the channel closes; the flag is reset before each check.
  consumeEach {
    GlobalSnapshotManager.sent.set(false)

    // Advance the global snapshot only when it has pending changes.
    val hasPendingChanges =
        synchronized(lock) { currentGlobalSnapshot.get()?.hasPendingChanges() == true }
    if (hasPendingChanges) {
      advanceGlobalSnapshot()
    }
  }
}
