/*
 * Function with two modes chosen by mode: 0 takes a DatabaseConnection and deletes every row of
 * feature_config, returning Unit; any other value maps one cursor row to a pair of fine id and
 * PayStatus.
 */
package unnamed;

import android.database.Cursor;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.PayStatus;

public final class CursorMapper implements Function1 {
    public final int mode;

    public CursorMapper(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        boolean paid;
        switch (this.mode) {
            case 0:
                DatabaseConnection connection = (DatabaseConnection) p0;
                connection.getClass();
                SqliteStatement sqliteStatementCompileStatement = connection.compileStatement("DELETE FROM feature_config");
                // Closing in finally releases the statement even when step throws.
                try {
                    sqliteStatementCompileStatement.step();
                } finally {
                    sqliteStatementCompileStatement.close();
                }
                return Unit.INSTANCE;
            default:
                Cursor cursor = (Cursor) p0;
                cursor.getClass();
                String fineId = MigrationUtils.readString(cursor, "fine_id", "");
                // Falls back to an empty string if readString still returns null, so the pair's
                // key is never null.
                if (fineId == null) {
                    fineId = "";
                }
                int position = MigrationUtils.readInt(cursor, "position", 0);
                boolean discountPayment = false;
                // Flags are stored as integers and any value above zero means true, e.g. status 2
                // gives paid true while the default 0 gives false.
                if (MigrationUtils.readInt(cursor, "status", 0) > 0) {
                    paid = true;
                } else {
                    paid = false;
                }
                if (MigrationUtils.readInt(cursor, "isDiscountPayment", 0) > 0) {
                    discountPayment = true;
                }
                // date and text are passed on as read, without the null fallback used for fine_id.
                String date = MigrationUtils.readString(cursor, "date", "");
                String text = MigrationUtils.readString(cursor, "text", "");
                PayStatus payStatus = new PayStatus(position, paid, discountPayment, date, text);
                return new Pair(fineId, payStatus);
        }
    }
}
