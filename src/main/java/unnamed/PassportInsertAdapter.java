/*
 * Insert adapter for the passport table. createQuery supplies the eight-placeholder INSERT, and
 * bind fills the placeholders from a PassportEntity in the same column order, so both must change
 * together.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class PassportInsertAdapter extends EntityInsertAdapter<Object> {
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
        // display_name is the only value checked for null; a null here binds SQL NULL.
        String displayName = passportEntity.getDisplayName();
        if (displayName == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindText(8, displayName);
        }
    }

    @Override // unnamed.BaseSession
    protected String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as a duplicate _id, instead of
        // failing the statement.
        return "INSERT OR IGNORE INTO `passport` (`_id`,`profile_document_id`,`surname`,`name`,`patronymic`,`birthday`,`number`,`display_name`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
