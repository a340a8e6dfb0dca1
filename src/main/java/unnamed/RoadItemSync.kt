package unnamed

interface RoadItemSync {
    suspend fun loadLocalItems()

    fun deleteItems(items: List<TaxUnitedEntity>)

    suspend fun requestItems(id: Long): TaxUnitedEntity?

    suspend fun submitItems(id: String, value: String)

    suspend fun fetchItem(id: String, captchaToken: String): List<TaxUnitedEntity>

    suspend fun saveItems(): List<TaxUnitedEntity>

    /**
     * Local items are loaded first, then the given items are deleted.
     */
    suspend fun syncItemsInternal(items: List<TaxUnitedEntity>) {
        loadLocalItems()
        deleteItems(items)
    }
}
