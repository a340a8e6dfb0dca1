package unnamed;

import ru.syredex.android.common.database.Database;

public final class CachedItemStore {
    public final Database database;

    public CachedItemStore(Database database) {
        database.getClass();
        this.database = database;
    }

    /**
     * Stores a copy of the entity with the fourth constructor flag forced to true. All other
     * fields are copied unchanged.
     */
    public final Object saveEntry(ScreenPopupEntity screenPopupEntity, SuspendLambda suspendLambda) {
        String str = screenPopupEntity.entityId;
        ListKind listKind = screenPopupEntity.screen;
        String str2 = screenPopupEntity.content;
        String str3 = screenPopupEntity.eventOnShow;
        String str4 = screenPopupEntity.eventOnClose;
        // Throws NullPointerException on a null id, screen or content, before anything is
        // inserted.
        str.getClass();
        listKind.getClass();
        str2.getClass();
        ScreenPopupEntity screenPopupEntity2 = new ScreenPopupEntity(str, listKind, str2, true, str3, str4);
        return this.database.getDocumentDao().insert(CollectionUtils.listOf(screenPopupEntity2), suspendLambda);
    }
}
