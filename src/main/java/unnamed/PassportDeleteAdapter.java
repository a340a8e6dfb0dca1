/*
 * Binds a passport entity's _id as the only parameter of a single-row delete by primary key;
 * anything other than a PassportEntity fails the cast.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class PassportDeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override // unnamed.BaseSession
    protected void bind(SQLiteStatement sqliteStatement, Object entity) {
        sqliteStatement.bindLong(1, ((PassportEntity) entity).getId());
    }

    @Override // unnamed.BaseSession
    protected String createQuery() {
        return "DELETE FROM `passport` WHERE `_id` = ?";
    }
}
