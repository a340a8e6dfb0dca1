/*
 * Binds DcEntity fields to an insert into table dc. OR IGNORE means a row that conflicts, for
 * example on an existing _id, is skipped rather than failing the batch.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class CardInsertAdapter extends EntityInsertAdapter<Object> {
    public CardInsertAdapter() {
        super();

        return;
    }

    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        final DcEntity entity = (DcEntity) obj;
        statement.getClass();
        entity.getClass();

        // Parameter indexes 1 to 4 must follow the column order in createQuery: _id, transport_id,
        // number, issue_date.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTransportId());
        statement.bindText(3, entity.getNumber());
        statement.bindText(4, entity.getIssueDate());
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `dc` (`_id`,`transport_id`,`number`,`issue_date`) VALUES (?,?,?,?)";
    }
}
