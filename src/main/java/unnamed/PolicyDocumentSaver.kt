package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Policy
import java.io.File
import okhttp3.MediaType

class PolicyDocumentSaver(
    val remote: BackendApi,
    val database: Database,
    val storage: File?,
) {
    /**
     * Progress carries an integer value; Data carries the resulting policy.
     */
    sealed class SaveState {
        data class Progress(val value: Int) : SaveState()
        data class Data(val policy: Policy) : SaveState()
    }

    data class Params(val policyId: Long, val file: File, val type: MediaType?)

    /**
     * The transport's policies are deleted (fetchPage) before the single-element sync, and sync
     * never starts if it throws.
     */
    suspend fun savePolicy(policy: Policy) {
        database.getUserDao().fetchPage(policy.transportId)
        database.getUserDao().syncItems(arrayOf(policy.toDto()))
    }
}
