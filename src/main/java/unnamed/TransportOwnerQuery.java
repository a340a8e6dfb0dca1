/*
 * Function1 whose behaviour is chosen by the int given at construction. With 0 it unboxes a
 * Boolean, discards it and returns Unit. Any other value runs SELECT * FROM transport_owner on the
 * given DatabaseConnection and maps each row to a TransportOwnerEntity in a list. Column indexes
 * are resolved once before stepping, and the statement is closed whether reading succeeds or
 * throws.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.uin.qr.PayByUinQrScanFragment;

public final class TransportOwnerQuery implements Function1 {
    public final int i;

    public TransportOwnerQuery(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every value other than 0, negatives included, takes the query branch.
        switch (this.i) {
            case 0:
                ((Boolean) obj).booleanValue();
                PayByUinQrScanFragment.Companion companion = PayByUinQrScanFragment.companion;
                return Unit.INSTANCE;
            default:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                SqliteStatement compileStatement = databaseConnection.compileStatement("SELECT * FROM transport_owner");
                ArrayList arrayList;
                try {
                    // Each index is looked up by column name, so the mapping does not depend on
                    // the table's column order.
                    int requireColumnIndex = ColumnIndexResolver.requireColumnIndex(compileStatement, "_id");
                    int requireColumnIndex2 = ColumnIndexResolver.requireColumnIndex(compileStatement, "transport_id");
                    int requireColumnIndex3 = ColumnIndexResolver.requireColumnIndex(compileStatement, "surname");
                    int requireColumnIndex4 = ColumnIndexResolver.requireColumnIndex(compileStatement, "name");
                    int requireColumnIndex5 = ColumnIndexResolver.requireColumnIndex(compileStatement, "patronymic");
                    int requireColumnIndex6 = ColumnIndexResolver.requireColumnIndex(compileStatement, "address");
                    arrayList = new ArrayList();
                    // step returns false once no rows remain, so an empty table yields an empty
                    // list rather than null.
                    while (compileStatement.step()) {
                        long j = compileStatement.getLong(requireColumnIndex);
                        long j2 = compileStatement.getLong(requireColumnIndex2);
                        String surname = compileStatement.getString(requireColumnIndex3);
                        String name = compileStatement.getString(requireColumnIndex4);
                        String patronymic = compileStatement.getString(requireColumnIndex5);
                        String address = compileStatement.getString(requireColumnIndex6);
                        arrayList.add(new TransportOwnerEntity(j, j2, surname, name, patronymic, address));
                    }
                } finally {
                    // Closing in finally releases the statement even when a lookup or read throws.
                    // That exception then propagates, and no list is returned.
                    compileStatement.close();
                }
                return arrayList;
        }
    }
}
