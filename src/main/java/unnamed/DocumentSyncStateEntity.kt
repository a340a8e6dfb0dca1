/*
 * Records whether one kind of data is loaded for a document of a given type, with an optional load
 * time.
 */
package unnamed

data class DocumentSyncStateEntity(
    val id: Long = 0,
    val documentId: Long,
    val documentType: DocumentType,
    val dataType: DataType,
    val isLoaded: Boolean,
    val loadedAt: Long?,
) {

    enum class DocumentType {
        TRANSPORT,
        DL,
        INN,
    }

    enum class DataType {
        FINES,
        ROADS,
    }
}
