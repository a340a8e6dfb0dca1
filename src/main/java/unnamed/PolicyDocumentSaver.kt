package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Policy
import java.io.File

class PolicyDocumentSaver(
    val remote: BackendApi,
    val database: Database,
    val storage: FileStorage?,
) {
    /**
     * Progress carries an integer value; Data carries the resulting policy.
     */
    sealed class SaveState {
        data class Progress(val value: Int) : SaveState()
        data class Data(val policy: Policy) : SaveState()
    }

    data class Params(val policyId: Long, val file: File, val type: KeyProvider2?)

    /**
     * userDao.block runs for the transport before the single-element sync, and sync never starts
     * if it throws.
     */
    suspend fun savePolicy(policy: Policy) {
        database.userDao.block(policy.transportId)
        database.userDao.syncItems(arrayOf(policy.toDto()))
    }
}
