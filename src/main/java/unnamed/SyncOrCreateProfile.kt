/*
 * Refreshes the profile when the list is empty, otherwise syncs all given profiles, then sets the
 * load state to COMPLETE.
 */
package unnamed

suspend fun SyncProfileUseCase.syncOrCreateProfile(profiles: List<String>) {
    if (profiles.isEmpty()) {
        refreshProfile()
    } else {
        syncAll(profiles)
    }
    _loadState.value = SyncProfileUseCase.LoadState.COMPLETE
}
