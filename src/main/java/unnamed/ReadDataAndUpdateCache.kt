package unnamed

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.ReadException
import androidx.datastore.core.State

private suspend fun <T> DataStoreImpl<T>.readDataAndUpdateCache(): Pair<State<T>, Boolean> {
    val result = try {
        readDataOrHandleCorruption(true)
    } catch (readTermination: Throwable) {
        // a failed read is reported as a state carrying the current version
        ReadException<T>(readTermination, coordinator.getVersion())
    }
    // The second value is true whether the read succeeded or failed.
    return Pair(result, true)
}
