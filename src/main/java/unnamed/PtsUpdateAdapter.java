package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class PtsUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        PtsEntity ptsEntity = (PtsEntity) obj;
        statement.getClass();
        ptsEntity.getClass();
        // The id fills two slots: the new _id value at 1 and the WHERE key at 11.
        long j = ptsEntity.id;
        statement.bindLong(1, j);
        statement.bindLong(2, ptsEntity.transportId);
        statement.bindText(3, ptsEntity.number);
        statement.bindText(4, ptsEntity.issueDate);
        statement.bindText(5, ptsEntity.engineModel);
        statement.bindText(6, ptsEntity.engineNumber);
        Double d = ptsEntity.engineVolume;
        if (d == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, d.doubleValue());
        }
        statement.bindText(8, ptsEntity.color);
        Double d2 = ptsEntity.grossWeight;
        if (d2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, d2.doubleValue());
        }
        Double d3 = ptsEntity.unladenWeight;
        if (d3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindDouble(10, d3.doubleValue());
        }
        // Slot 11 is the WHERE _id. Because it equals slot 1, an update never changes a row's id.
        statement.bindLong(11, j);
    }

    @Override
    protected String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement.
        return "UPDATE OR ABORT `pts` SET `_id` = ?,`transport_id` = ?,`number` = ?,`issue_date` = ?,`engine_model` = ?,`engine_number` = ?,`engine_volume` = ?,`color` = ?,`gross_weight` = ?,`unladen_weight` = ? WHERE `_id` = ?";
    }
}
