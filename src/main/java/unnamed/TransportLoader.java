/*
 * Loads one transport row by id from the open connection and maps it into a TransportEntity, or
 * returns null when no row matches. The statement is compiled, bound, stepped once and always
 * closed, even when a lookup or read throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransportLoader implements Function1 {
    public final long transportId;

    public TransportLoader(long transportId) {
        this.transportId = transportId;
    }

    @Override
    public final Object invoke(Object obj) {
        TransportEntity transportEntity;
        DatabaseConnection connection = (DatabaseConnection) obj;
        String sql = "SELECT * FROM transport WHERE _id = ?";
        SqliteStatement statement = connection.compileStatement(sql);
        try {
            statement.bindLong(1, this.transportId);
            // Column indexes are looked up by name once, so the reads below do not depend on the
            // table's column order.
            int idColumn = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int profileIdColumn = ColumnIndexResolver.requireColumnIndex(statement, "profile_id");
            int customNameColumn = ColumnIndexResolver.requireColumnIndex(statement, "custom_name");
            int plateNumberColumn = ColumnIndexResolver.requireColumnIndex(statement, "plate_number");
            int plateRegionColumn = ColumnIndexResolver.requireColumnIndex(statement, "plate_region");
            int finesCountColumn = ColumnIndexResolver.requireColumnIndex(statement, "fines_count");
            int finesLoadedColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_fines_loaded");
            // A single step reads the first matching row; false means there is no transport with
            // this id.
            if (statement.step()) {
                long id = statement.getLong(idColumn);
                long profileId = statement.getLong(profileIdColumn);
                String customName = statement.getString(customNameColumn);
                // plate_number and plate_region may be null and are checked with isNull first;
                // custom_name is read without a check.
                String plateNumberValue = null;
                if (!statement.isNull(plateNumberColumn)) {
                    plateNumberValue = statement.getString(plateNumberColumn);
                }
                String plateNumber = plateNumberValue;
                String plateRegion = null;
                if (!statement.isNull(plateRegionColumn)) {
                    plateRegion = statement.getString(plateRegionColumn);
                }
                // fines_count is narrowed to int, and any nonzero is_fines_loaded counts as true,
                // so 1 and 2 both give true.
                transportEntity = new TransportEntity(id, profileId, customName, plateNumber, plateRegion, (int) statement.getLong(finesCountColumn), ((int) statement.getLong(finesLoadedColumn)) != 0);
            } else {
                transportEntity = null;
            }
            return transportEntity;
        } finally {
            statement.close();
        }
    }
}
