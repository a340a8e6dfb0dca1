package unnamed

/**
 * Work that must be done before the fines are synced (FineSyncModel.runPreload); the graph passes
 * its DeviceRegistration.
 */
interface Preloader {
    suspend fun run()
}
