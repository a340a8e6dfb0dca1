/*
 * Room query lambda that takes a SQLiteConnection, selects the pts row whose _id equals the stored
 * id and maps it to a PtsEntity, or returns null when no row matches. The prepared statement is
 * closed in a finally block whatever the outcome.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;

public final class GetPtsByIdFunction implements Function1 {
    public final long id;

    public GetPtsByIdFunction(long id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM pts WHERE _id = ?");
        try {
            // SQLite bind indices start at 1, so this fills the only placeholder.
            statement.bindLong(1, this.id);
            // Column positions are looked up by name once, before stepping. A missing column
            // throws, so a schema change fails here instead of reading the wrong column.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
            int transportIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transport_id");
            int numberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "number");
            int issueDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "issue_date");
            int engineModelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_model");
            int engineNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_number");
            int engineVolumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "engine_volume");
            int colorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "color");
            int grossWeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gross_weight");
            int unladenWeightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "unladen_weight");
            PtsEntity ptsRecord = null;
            // Only the first row is read and any further matches are ignored. With no row,
            // ptsRecord stays null and null is returned.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                long transportId = statement.getLong(transportIdIndex);
                String number = statement.getText(numberIndex);
                String issueDate = statement.getText(issueDateIndex);
                String engineModel = statement.getText(engineModelIndex);
                String engineNumber = statement.getText(engineNumberIndex);
                // Nullable REAL columns are checked with isNull first because getDouble on a NULL
                // column gives 0.0, which would look like a real zero. For example, a NULL
                // engine_volume becomes null, not 0.0.
                Double engineVolume = statement.isNull(engineVolumeIndex) ? null : Double.valueOf(statement.getDouble(engineVolumeIndex));
                String color = statement.getText(colorIndex);
                Double grossWeight = statement.isNull(grossWeightIndex) ? null : Double.valueOf(statement.getDouble(grossWeightIndex));
                Double unladenWeight = statement.isNull(unladenWeightIndex) ? null : Double.valueOf(statement.getDouble(unladenWeightIndex));
                ptsRecord = new PtsEntity(id, transportId, number, issueDate, engineModel, engineNumber, engineVolume, color, grossWeight, unladenWeight);
            }
            return ptsRecord;
        } finally {
            // Runs even when binding, column lookup or stepping throws, so the statement is
            // released on every path.
            statement.close();
        }
    }
}
