/*
 * Binds a DocumentSyncStateEntity to the six placeholders of an INSERT OR REPLACE into
 * document_sync_state, in the column order of createQuery.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class SyncStateInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement db, Object entity) {
        DocumentSyncStateEntity discriminator = (DocumentSyncStateEntity) entity;
        db.getClass();
        discriminator.getClass();

        int _argIndex = 1;
        // 0 is always bound for _id, and nullif(?, 0) in the query turns it into NULL, so the row
        // never stores 0 as its id.
        db.bindLong(_argIndex, 0L);
        _argIndex = 2;
        db.bindLong(_argIndex, discriminator.getDocumentId());
        _argIndex = 3;
        DocumentSyncStateEntity.DocumentType _tmp = discriminator.getDocumentType();
        _tmp.getClass();
        // Enums are stored by constant name, and getClass makes a null enum fail before binding.
        db.bindText(_argIndex, _tmp.name());
        _argIndex = 4;
        DocumentSyncStateEntity.DataType _tmp_1 = discriminator.getDataType();
        _tmp_1.getClass();
        db.bindText(_argIndex, _tmp_1.name());
        _argIndex = 5;
        // The flag is stored as 1 or 0.
        db.bindLong(_argIndex, (long) (discriminator.isLoaded() ? 1 : 0));
        _argIndex = 6;
        Long _tmp_2 = discriminator.getLoadedAt();
        // A null loadedAt becomes SQL NULL rather than a number.
        if (_tmp_2 == null) {
            db.bindNull(_argIndex);
        } else {
            db.bindLong(_argIndex, _tmp_2);
        }
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `document_sync_state` (`_id`,`document_id`,`document_type`,`data_type`,`is_loaded`,`loaded_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}
