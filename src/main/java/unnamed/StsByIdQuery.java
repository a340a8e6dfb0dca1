/*
 * Loads every row of the sts table whose _id equals the stored id and maps each row to a
 * VehicleEntity. Invoked with a DatabaseConnection, it compiles the query, binds the id, resolves
 * each column index by name, steps through the rows and closes the statement in every case.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class StsByIdQuery implements Function1 {
    public final long stsId;

    public StsByIdQuery(long stsId) {
        this.stsId = stsId;
    }

    @Override
    public final Object invoke(Object obj) {
        long id = this.stsId;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        SqliteStatement statement = databaseConnection.compileStatement("SELECT * FROM sts WHERE _id = ?");
        try {
            // Parameter indices start at 1, so this binds the only placeholder.
            statement.bindLong(1, id);
            // Column indices are resolved once before the loop and reused for every row.
            int idColumn = ColumnIndexResolver.requireColumnIndex(statement, "_id");
            int transportIdColumn = ColumnIndexResolver.requireColumnIndex(statement, "transport_id");
            int numberColumn = ColumnIndexResolver.requireColumnIndex(statement, "number");
            int issueDateColumn = ColumnIndexResolver.requireColumnIndex(statement, "issue_date");
            int markColumn = ColumnIndexResolver.requireColumnIndex(statement, "mark");
            int modelColumn = ColumnIndexResolver.requireColumnIndex(statement, "model");
            int yearColumn = ColumnIndexResolver.requireColumnIndex(statement, "year");
            int enginePowerColumn = ColumnIndexResolver.requireColumnIndex(statement, "engine_power");
            int vinColumn = ColumnIndexResolver.requireColumnIndex(statement, "vin");
            int bodyNumberColumn = ColumnIndexResolver.requireColumnIndex(statement, "body_number");
            int is127ErrorColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_127_error");
            int isSubscribedColumn = ColumnIndexResolver.requireColumnIndex(statement, "is_subscribed");
            int organizationIdColumn = ColumnIndexResolver.requireColumnIndex(statement, "organization_id");
            // An id with no matching row gives an empty list, not null.
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                long rowId = statement.getLong(idColumn);
                long transportId = statement.getLong(transportIdColumn);
                String number = statement.getString(numberColumn);
                String issueDate = statement.getString(issueDateColumn);
                String mark = statement.getString(markColumn);
                String model = statement.getString(modelColumn);
                // Year and engine power stay nullable, so SQL NULL becomes Java null rather than
                // 0. For example, a row with no year gives a null year.
                Integer year = null;
                if (!statement.isNull(yearColumn)) {
                    // The value is read as a long and narrowed to int, which keeps only its low 32
                    // bits.
                    year = Integer.valueOf((int) statement.getLong(yearColumn));
                }
                Double enginePower = null;
                if (!statement.isNull(enginePowerColumn)) {
                    enginePower = Double.valueOf(statement.getDouble(enginePowerColumn));
                }
                Double enginePowerValue = enginePower;
                // Flag columns become true when the stored value is nonzero: 1 gives true and 0
                // gives false. organization_id becomes null when its column is NULL.
                arrayList.add(new VehicleEntity(rowId, transportId, number, issueDate, mark, model, year, enginePowerValue, statement.getString(vinColumn), statement.getString(bodyNumberColumn), ((int) statement.getLong(is127ErrorColumn)) != 0, ((int) statement.getLong(isSubscribedColumn)) != 0, statement.isNull(organizationIdColumn) ? null : Long.valueOf(statement.getLong(organizationIdColumn))));
            }
            return arrayList;
        } finally {
            // Closing in finally releases the statement even when binding, column lookup or
            // mapping throws.
            statement.close();
        }
    }
}
