package unnamed

import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the document_sync_state table; SyncStateRepository implements it. Callers reach it
 * as Database.getTaxesDao().
 */
interface SyncStateDao {

    suspend fun saveState(state: DocumentSyncStateEntity)

    fun observeState(state: DocumentSyncStateEntity): Completable

    suspend fun updateStateAt(documentId: Long, documentType: DocumentSyncStateEntity.DocumentType)

    fun observeStateFlow(
        documentId: Long,
        documentType: DocumentSyncStateEntity.DocumentType,
        dataType: DocumentSyncStateEntity.DataType,
    ): Flow<Boolean?>
}
