package unnamed

interface RoadItemSync {
    suspend fun deleteAll()

    fun insert(items: List<TaxUnitedEntity>)

    suspend fun getById(id: Long): TaxUnitedEntity?

    suspend fun deleteByDocument(documentType: String, documentNumber: String)

    suspend fun getByDocument(documentType: String, documentNumber: String): List<TaxUnitedEntity>

    suspend fun getAll(): List<TaxUnitedEntity>

    /**
     * All rows are deleted first, then the given items are inserted.
     */
    suspend fun replaceAll(items: List<TaxUnitedEntity>) {
        deleteAll()
        insert(items)
    }
}
