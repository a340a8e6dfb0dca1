package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.datastore.core.InitializerApi

/**
 * Reads the initial data of the store and runs its init tasks against it.
 */
internal class InitDataContinuation<T>(
    private val store: DataStoreImpl<T>,
    private val initDataStore: DataStoreImpl<T>.InitDataStore,
) : suspend () -> oi2<T> {

    /**
     * Read the initial data for this store and run any init tasks on it.
     */
    override suspend fun invoke(): oi2<T> {
        // The lock serialises updates from init tasks and also guards initDataCompleted, so the
        // flag cannot change partway through a transform.
        val updateLock = Mutex()
        var initDataCompleted = false
        var transformedData = store.f(true).b

        // Init tasks may update the data under the lock until initialization is complete.
        val api = object : InitializerApi<T> {
            override suspend fun updateData(transform: suspend (t: T) -> T): T {
                return updateLock.withLock {
                    check(!initDataCompleted) {
                        "InitializerApi.updateData should not be called after initialization " +
                            "is complete."
                    }
                    val newData = transform(transformedData)

                    // The store is written only when the transform returns an unequal value. An
                    // equal result leaves the store untouched.
                    if (newData != transformedData) {
                        store.j(newData, false)
                        transformedData = newData
                    }
                    transformedData
                }
            }
        }
        initDataStore.c?.forEach { it(api) }
        // Cleared after running, so a later call finds null and runs no tasks.
        initDataStore.c = null

        // Set under the same lock, so any updateData call after this point fails the check.
        updateLock.withLock {
            initDataCompleted = true
        }

        // Null data is given hash 0.
        val hashCode = transformedData?.hashCode() ?: 0
        return oi2(
            hashCode,
            store.g().a(),
            transformedData,
        )
    }
}
