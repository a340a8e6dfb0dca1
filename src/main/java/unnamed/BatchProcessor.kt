/*
 * Uploads documents, then deletes those whose ids the upload did not return; subclasses implement
 * every fetch, load, upload and delete step.
 */
package unnamed

abstract class BatchProcessor {

    abstract suspend fun fetchPage(ids: List<Long>)

    abstract suspend fun fetchStatus()

    abstract suspend fun loadItems(id: Long)

    abstract suspend fun uploadItems(vararg documents: DocumentEntity): List<Long>

    abstract suspend fun deleteItems(vararg documents: DocumentEntity)

    /**
     * Example: ids 1, 2, 3 with upload result [1, -1, 3] pass only document 2 to deleteItems;
     * documents sharing an id collapse to the last one.
     */
    suspend fun processBatch(vararg documents: DocumentEntity) {
        val statuses  = uploadItems(*documents)
        // Дальше передаются только записи, чьи id не вернулись из uploadItems (-1 не считается)
        deleteItems(*documents
                .associateBy { it.id }
                .minus(statuses.filter { it != -1L })
                .values
                .toTypedArray()
        )
    }
}
