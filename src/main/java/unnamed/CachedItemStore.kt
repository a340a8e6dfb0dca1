package unnamed

import ru.syredex.android.common.database.Database

class CachedItemStore(val database: Database) {

    /**
     * Stores a copy of the entity with the fourth constructor flag (isShown) forced to true. All
     * other fields are copied unchanged.
     */
    suspend fun saveEntry(screenPopupEntity: ScreenPopupEntity) {
        val shownEntity = ScreenPopupEntity(
            screenPopupEntity.id,
            screenPopupEntity.screen,
            screenPopupEntity.content,
            true,
            screenPopupEntity.eventOnShow,
            screenPopupEntity.eventOnClose,
        )
        database.getDocumentDao().insert(listOf(shownEntity))
    }
}
