/*
 * Update adapter for the passport table. bind fills the eight SET columns in query order, then the
 * _id of the WHERE clause, so the bind order must mirror createQuery.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class PassportUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override // unnamed.BaseSession
    protected void bind(SQLiteStatement sqliteStatement, Object entity) {
        PassportEntity passportEntity = (PassportEntity) entity;
        sqliteStatement.bindLong(1, passportEntity.getId());
        sqliteStatement.bindLong(2, passportEntity.getProfileDocumentId());
        sqliteStatement.bindText(3, passportEntity.getSurname());
        sqliteStatement.bindText(4, passportEntity.getName());
        sqliteStatement.bindText(5, passportEntity.getPatronymic());
        sqliteStatement.bindLong(6, passportEntity.getBirthday());
        sqliteStatement.bindText(7, passportEntity.getNumber());
        String displayName = passportEntity.getDisplayName();
        if (displayName == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindText(8, displayName);
        }
        // Parameter 9 is the WHERE key; binding the same id as parameter 1 leaves the primary key
        // unchanged.
        sqliteStatement.bindLong(9, passportEntity.getId());
    }

    @Override // unnamed.BaseSession
    protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes.
        return "UPDATE OR ABORT `passport` SET `_id` = ?,`profile_document_id` = ?,`surname` = ?,`name` = ?,`patronymic` = ?,`birthday` = ?,`number` = ?,`display_name` = ? WHERE `_id` = ?";
    }
}
