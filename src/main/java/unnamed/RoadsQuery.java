/*
 * Room query that reads every row of the roads table and maps each one to a RoadEntity. Column
 * positions are looked up by name once, then the cursor is stepped row by row. Nullable columns
 * are checked with isNull before reading, integer flags become booleans, and the progress text is
 * parsed into a list of pay statuses. The statement is closed in a finally block, and any
 * throwable is rethrown unchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.room.Database;

public final class RoadsQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            DatabaseConnection databaseConnection = (DatabaseConnection) obj;
            SqliteStatement prepare = databaseConnection.prepare("SELECT * FROM roads");
            try {
                // Indexes are resolved by name before the loop, so rows are read by position and
                // don't depend on the column order of SELECT *.
                int columnIndexOf = Database.columnIndexOf(prepare, "_id");
                int columnIndexOf2 = Database.columnIndexOf(prepare, "amount");
                int columnIndexOf3 = Database.columnIndexOf(prepare, "amount_to_pay");
                int columnIndexOf4 = Database.columnIndexOf(prepare, "ordinance_number");
                int columnIndexOf5 = Database.columnIndexOf(prepare, "toll_pass_date");
                int columnIndexOf6 = Database.columnIndexOf(prepare, "toll_pass_description");
                int columnIndexOf7 = Database.columnIndexOf(prepare, "location");
                int columnIndexOf8 = Database.columnIndexOf(prepare, "status");
                int columnIndexOf9 = Database.columnIndexOf(prepare, "statement_date");
                int columnIndexOf10 = Database.columnIndexOf(prepare, "file_url");
                int columnIndexOf11 = Database.columnIndexOf(prepare, "progress");
                int columnIndexOf12 = Database.columnIndexOf(prepare, "paid_another_where");
                int columnIndexOf13 = Database.columnIndexOf(prepare, "sts_id");
                int columnIndexOf14 = Database.columnIndexOf(prepare, "created_time");
                int columnIndexOf15 = Database.columnIndexOf(prepare, "time_to_paid");
                int columnIndexOf16 = Database.columnIndexOf(prepare, "closed_by_user");
                int columnIndexOf17 = Database.columnIndexOf(prepare, "closed_by_user_date_time");
                ArrayList arrayList = new ArrayList();
                // Each step advances to the next row; an empty table returns an empty list.
                while (prepare.step()) {
                    long j = prepare.getLong(columnIndexOf);
                    long j2 = prepare.getLong(columnIndexOf2);
                    long j3 = prepare.getLong(columnIndexOf3);
                    // The ordinance number and, below, the status are read without an isNull
                    // check.
                    String string = prepare.getString(columnIndexOf4);
                    // Stays null unless the closed_by_user_date_time column holds a value.
                    Long l = null;
                    // Each nullable column follows the same pattern: null if the column is NULL,
                    // otherwise the boxed value.
                    Long valueOf = prepare.isNull(columnIndexOf5) ? null : Long.valueOf(prepare.getLong(columnIndexOf5));
                    String string2 = prepare.isNull(columnIndexOf6) ? null : prepare.getString(columnIndexOf6);
                    String string3 = prepare.isNull(columnIndexOf7) ? null : prepare.getString(columnIndexOf7);
                    String string4 = prepare.getString(columnIndexOf8);
                    Long valueOf2 = prepare.isNull(columnIndexOf9) ? null : Long.valueOf(prepare.getLong(columnIndexOf9));
                    String string5 = prepare.isNull(columnIndexOf10) ? null : prepare.getString(columnIndexOf10);
                    // The stored progress string is turned into a list of statuses by
                    // PayStatusCache.
                    List readPayStatuses = PayStatusCache.readPayStatuses(prepare.getString(columnIndexOf11));
                    // Any nonzero stored value means true, so 0 gives false and 1 or 2 give true.
                    boolean z = ((int) prepare.getLong(columnIndexOf12)) != 0;
                    Long valueOf3 = prepare.isNull(columnIndexOf13) ? null : Long.valueOf(prepare.getLong(columnIndexOf13));
                    Long valueOf4 = prepare.isNull(columnIndexOf14) ? null : Long.valueOf(prepare.getLong(columnIndexOf14));
                    // The stored long is narrowed to int.
                    Integer valueOf5 = prepare.isNull(columnIndexOf15) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOf15));
                    Integer valueOf6 = prepare.isNull(columnIndexOf16) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOf16));
                    // Three states are kept: NULL stays null, 0 becomes false and any other number
                    // becomes true.
                    Boolean valueOf7 = valueOf6 != null ? Boolean.valueOf(valueOf6.intValue() != 0) : null;
                    if (!prepare.isNull(columnIndexOf17)) {
                        l = Long.valueOf(prepare.getLong(columnIndexOf17));
                    }
                    // Arguments follow the column order of the index lookups above, from _id
                    // through closed_by_user_date_time.
                    arrayList.add(new RoadEntity(j, j2, j3, string, valueOf, string2, string3, string4, valueOf2, string5, readPayStatuses, z, valueOf3, valueOf4, valueOf5, valueOf7, l));
                }
                return arrayList;
            } finally {
                // Runs after the list is built or after any read error, so the statement is
                // released either way.
                prepare.close();
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, including checked ones, without a throws
            // clause.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
