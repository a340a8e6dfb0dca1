package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Given a SQLiteConnection, returns every roads row whose sts_id equals the id captured at
 * construction, each mapped to a RoadEntity.
 */
public final class RoadsBySts implements Function1 {
    public final long $stsId;

    /**
     * The dao argument is not kept; the query uses only stsId.
     */
    public RoadsBySts(long stsId, TollRoadDao dao) {
        this.$stsId = stsId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        SQLiteConnection databaseConnection = (SQLiteConnection) obj;
        // The finally block closes the statement, so it is released even when a column lookup or a
        // row mapping throws.
        SQLiteStatement prepare = databaseConnection.prepare("SELECT * FROM roads WHERE sts_id = ?");
        try {
            prepare.bindLong(1, this.$stsId);
            // Every column position is resolved once before stepping, so the row loop reads by
            // index and never looks up a name.
            columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "_id");
            columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amount");
            columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "amount_to_pay");
            columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "ordinance_number");
            columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "toll_pass_date");
            columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "toll_pass_description");
            columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "location");
            columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "status");
            columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "statement_date");
            columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "file_url");
            columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "progress");
            columnIndexOrThrow12 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "paid_another_where");
            columnIndexOrThrow13 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sts_id");
            columnIndexOrThrow14 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "created_time");
            columnIndexOrThrow15 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "time_to_paid");
            columnIndexOrThrow16 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "closed_by_user");
            columnIndexOrThrow17 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "closed_by_user_date_time");
            // When no rows match, the result is an empty list, never null.
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
                // Columns read without an isNull check (id, amounts, ordinance number, status,
                // progress, paid_another_where) are taken as present in every row.
                long id = prepare.getLong(columnIndexOrThrow);
                long amount = prepare.getLong(columnIndexOrThrow2);
                long amountToPay = prepare.getLong(columnIndexOrThrow3);
                String ordinanceNumber = prepare.getText(columnIndexOrThrow4);
                // Starts as null and is set only when the column holds a value.
                Long closedByUserDateTime = null;
                Long tollPassDate = prepare.isNull(columnIndexOrThrow5) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow5));
                String tollPassDescription = prepare.isNull(columnIndexOrThrow6) ? null : prepare.getText(columnIndexOrThrow6);
                String location = prepare.isNull(columnIndexOrThrow7) ? null : prepare.getText(columnIndexOrThrow7);
                String status = prepare.getText(columnIndexOrThrow8);
                Long statementDate = prepare.isNull(columnIndexOrThrow9) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow9));
                String fileUrl = prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10);
                // progress is stored as a string and turned into a list of pay statuses by
                // PayStatusCache.
                List readPayStatuses = PayStatusCache.readPayStatuses(prepare.getText(columnIndexOrThrow11));
                // Any nonzero value after the int cast means true. The cast keeps the low 32 bits,
                // so a stored 4294967296 reads as 0 and gives false.
                boolean paidAnotherWhere = ((int) prepare.getLong(columnIndexOrThrow12)) != 0;
                Long stsId = prepare.isNull(columnIndexOrThrow13) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow13));
                Long createdTime = prepare.isNull(columnIndexOrThrow14) ? null : Long.valueOf(prepare.getLong(columnIndexOrThrow14));
                // Narrowed to int the same way, so values outside the int range wrap.
                Integer timeToPaid = prepare.isNull(columnIndexOrThrow15) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow15));
                // Unlike paid_another_where, a null here stays null, so unknown stays distinct
                // from false.
                Boolean closedByUser = prepare.isNull(columnIndexOrThrow16) ? null : Boolean.valueOf(((int) prepare.getLong(columnIndexOrThrow16)) != 0);
                if (!prepare.isNull(columnIndexOrThrow17)) {
                    closedByUserDateTime = Long.valueOf(prepare.getLong(columnIndexOrThrow17));
                }
                arrayList.add(new RoadEntity(id, amount, amountToPay, ordinanceNumber, tollPassDate, tollPassDescription, location, status, statementDate, fileUrl, readPayStatuses, paidAnotherWhere, stsId, createdTime, timeToPaid, closedByUser, closedByUserDateTime));
            }
            return arrayList;
        } finally {
            prepare.close();
        }
    }
}
