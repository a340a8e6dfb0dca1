/*
 * Binds a PtsEntity to the pts insert statement, with one positional parameter per column in the
 * same order as the column list in createQuery. The statement uses INSERT OR IGNORE, so a row
 * whose _id already exists is left unchanged instead of raising a conflict.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
public final class PtsInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        PtsEntity ptsEntity = (PtsEntity) entity;
        // Null checks: either argument being null throws NullPointerException before anything is
        // bound.
        statement.getClass();
        ptsEntity.getClass();
        statement.bindLong(1, ptsEntity.id);
        statement.bindLong(2, ptsEntity.transportId);
        statement.bindText(3, ptsEntity.number);
        statement.bindText(4, ptsEntity.issueDate);
        statement.bindText(5, ptsEntity.engineModel);
        statement.bindText(6, ptsEntity.engineNumber);
        Double engineVolume = ptsEntity.engineVolume;
        // A nullable double binds as SQL NULL; for example, a missing engine volume stores NULL at
        // position 7 rather than 0.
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
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `pts` (`_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
