/*
 * Binds an InnEntity to a full-row update of "inn". Placeholders 1 to 7 set every column in
 * createQuery's order, and placeholder 8 picks the row by _id.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class InnUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        statement.getClass();
        entity.getClass();
        // The id is read once and bound twice, so _id is set to its own value and the row key does
        // not change.
        long id = entity.getId();
        statement.bindLong(1, id);
        statement.bindText(2, entity.getNumber());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getSurname());
        statement.bindText(5, entity.getPatronymic());
        statement.bindLong(6, entity.getProfileDocumentId());
        String displayName = entity.getDisplayName();
        if (displayName == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, displayName);
        }
        // the WHERE clause matches on the same id
        statement.bindLong(8, id);
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its changes, raising
        // an error instead of skipping the row.
        return "UPDATE OR ABORT `inn` SET `_id` = ?,`number` = ?,`name` = ?,`surname` = ?,`patronymic` = ?,`profile_document_id` = ?,`display_name` = ? WHERE `_id` = ?";
    }
}
