/*
 * Binds DcEntity fields to an UPDATE of table dc that matches the row by _id. OR ABORT makes a
 * constraint conflict fail the statement and roll back its changes.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class CardUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public CardUpdateAdapter() {
        super();

        return;
    }

    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        final DcEntity entity = (DcEntity) obj;
        statement.getClass();
        entity.getClass();

        // Read once because the same id fills both the SET _id parameter and the WHERE parameter.
        final long id = entity.getId();

        statement.bindLong(1, id);
        statement.bindLong(2, entity.getTransportId());
        statement.bindText(3, entity.getNumber());
        statement.bindText(4, entity.getIssueDate());
        // The id is bound again for the WHERE clause
        statement.bindLong(5, id);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `dc` SET `_id` = ?,`transport_id` = ?,`number` = ?,`issue_date` = ? WHERE `_id` = ?";
    }
}
