/*
 * Binds a PtsEntity to the pts UPDATE statement. Parameters 1 to 10 set every column, including
 * _id, and parameter 11 repeats the id for the WHERE clause, so each row is matched and rewritten
 * by its own id. UPDATE OR ABORT makes a constraint violation fail the statement.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityDeleteOrUpdateAdapter;
public final class PtsUpdateAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        PtsEntity ptsEntity = (PtsEntity) entity;
        statement.getClass();
        ptsEntity.getClass();
        // The id is read once because it is bound twice: as the new _id and as the match key.
        long id = ptsEntity.id;
        statement.bindLong(1, id);
        statement.bindLong(2, ptsEntity.transportId);
        statement.bindText(3, ptsEntity.number);
        statement.bindText(4, ptsEntity.issueDate);
        statement.bindText(5, ptsEntity.engineModel);
        statement.bindText(6, ptsEntity.engineNumber);
        Double engineVolume = ptsEntity.engineVolume;
        // Null doubles bind as SQL NULL rather than 0, the same as in the insert adapter.
        if (engineVolume == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, engineVolume.doubleValue());
        }
        statement.bindText(8, ptsEntity.color);
        Double grossWeight = ptsEntity.grossWeight;
        if (grossWeight == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, grossWeight.doubleValue());
        }
        Double unladenWeight = ptsEntity.unladenWeight;
        if (unladenWeight == null) {
            statement.bindNull(10);
        } else {
            statement.bindDouble(10, unladenWeight.doubleValue());
        }
        // Must stay aligned with the trailing WHERE `_id` = ? placeholder; for example, an entity
        // with id 42 updates only the row whose _id is 42.
        statement.bindLong(11, id);
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `pts` SET `_id` = ?,`transport_id` = ?,`number` = ?,`issue_date` = ?,`engine_model` = ?,`engine_number` = ?,`engine_volume` = ?,`color` = ?,`gross_weight` = ?,`unladen_weight` = ? WHERE `_id` = ?";
    }
}
