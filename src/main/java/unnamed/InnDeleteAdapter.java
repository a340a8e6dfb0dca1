/*
 * Supplies Room with a delete-by-_id statement and binds each entity's id to its single
 * placeholder. The value must be an InnEntity, since bind casts it.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class InnDeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        statement.getClass();
        entity.getClass();
        statement.bindLong(1, entity.getId());
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `inn` WHERE `_id` = ?";
    }
}
