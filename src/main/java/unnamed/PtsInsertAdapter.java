package unnamed;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;
/**
 * Binds a PtsEntity to the ten placeholders of the insert SQL in column order; slot numbers start
 * at 1.
 */
public final class PtsInsertAdapter extends EntityInsertAdapter<Object> {
    @Override
    protected void bind(SQLiteStatement statement, Object obj) {
        PtsEntity ptsEntity = (PtsEntity) obj;
        // getClass() throws on a null statement or entity.
        statement.getClass();
        ptsEntity.getClass();
        statement.bindLong(1, ptsEntity.id);
        statement.bindLong(2, ptsEntity.transportId);
        statement.bindText(3, ptsEntity.number);
        statement.bindText(4, ptsEntity.issueDate);
        statement.bindText(5, ptsEntity.engineModel);
        statement.bindText(6, ptsEntity.engineNumber);
        // The three Double columns bind SQL NULL when empty. The string columns are bound without
        // a null check.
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
    }

    @Override
    protected String createQuery() {
        // With OR IGNORE, a row whose _id already exists is skipped without an error.
        return "INSERT OR IGNORE INTO `pts` (`_id`,`transport_id`,`number`,`issue_date`,`engine_model`,`engine_number`,`engine_volume`,`color`,`gross_weight`,`unladen_weight`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }
}
