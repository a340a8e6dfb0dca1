/*
 * Binds an InnEntity to a seven-column insert into "inn", in the same order as the column list in
 * createQuery.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class InnInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        InnEntity entity = (InnEntity) obj;
        statement.getClass();
        entity.getClass();
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getNumber());
        statement.bindText(3, entity.getName());
        statement.bindText(4, entity.getSurname());
        statement.bindText(5, entity.getPatronymic());
        statement.bindLong(6, entity.getProfileDocumentId());
        // display_name is the only field bound as NULL when absent; the other text fields go
        // straight to bindText.
        String displayName = entity.getDisplayName();
        if (displayName == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, displayName);
        }
    }

    @Override
    protected String createQuery() {
        // OR IGNORE makes a row that would break a constraint be skipped without error, and the
        // existing row stays unchanged.
        return "INSERT OR IGNORE INTO `inn` (`_id`,`number`,`name`,`surname`,`patronymic`,`profile_document_id`,`display_name`) VALUES (?,?,?,?,?,?,?)";
    }
}
