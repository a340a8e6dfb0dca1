/*
 * A Function1 with two behaviours chosen by the variant set at construction. The no-argument
 * constructor picks 0, which posts a HandlerOwnerTask onto the given HandlerOwner's handler and
 * returns what post returns. The OrdersDao constructor picks 1, which queries the orders table on
 * the given DatabaseConnection and maps each row to an OrderEntity, returning them in an ArrayList
 * in row order.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Person;
import androidx.room.util.CursorUtil;

public final class OrdersLoader implements Function1 {
    /**
     * Fixed at construction; only 0 and 1 are ever assigned, and any value other than 0 reaches
     * the query branch.
     */
    public final int variant;

    public OrdersLoader() {
        variant = 0;
    }

    public OrdersLoader(OrdersDao dao) {
        variant = 1;
    }

    @Override
    public final Object invoke(Object arg) {
        // The default case is the orders loader, so variant 1 and any other non-zero value run the
        // query.
        switch (variant) {
            case 0: {
                // The argument must be a HandlerOwner; any other type fails this cast with
                // ClassCastException.
                HandlerOwner owner = (HandlerOwner) arg;
                // Reads the companion, which initializes its class.
                PostScheduler.Companion companion = PostScheduler.Companion;
                // The task wraps the same owner, and the boxed result of post becomes the
                // function's return value.
                return owner.handler.post(new HandlerOwnerTask(owner));
            }
            default: {
                DatabaseConnection databaseConnection = (DatabaseConnection) arg;
                // Selects all columns of orders; rows are read by the column indexes resolved
                // below, so the query's column order does not matter.
                Cursor2 statement = databaseConnection.compileStatement("SELECT * FROM orders");
                try {
                    // Every index is resolved once before the loop, so each row is then read by
                    // position instead of repeating name lookups.
                    int firstColumnIndex = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow = CursorUtil.requireColumnIndex(statement, "amount");
                    int columnIndexOrThrow2 = CursorUtil.requireColumnIndex(statement, "amount_to_pay");
                    int columnIndexOrThrow3 = CursorUtil.requireColumnIndex(statement, "accrual_original_amount");
                    int columnIndexOrThrow4 = CursorUtil.requireColumnIndex(statement, "number");
                    int columnIndexOrThrow5 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow6 = CursorUtil.requireColumnIndex(statement, "license");
                    int columnIndexOrThrow7 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow8 = CursorUtil.requireColumnIndex(statement, "date");
                    int columnIndexOrThrow9 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow10 = CursorUtil.requireColumnIndex(statement, "description");
                    int columnIndexOrThrow11 = CursorUtil.requireColumnIndex(statement, "department_name");
                    int columnIndexOrThrow12 = CursorUtil.requireColumnIndex(statement, "department_phone");
                    int columnIndexOrThrow13 = CursorUtil.requireColumnIndex(statement, "status");
                    int columnIndexOrThrow14 = CursorUtil.requireColumnIndex(statement, "img_url");
                    int columnIndexOrThrow15 = CursorUtil.requireColumnIndex(statement, "file_url");
                    int columnIndexOrThrow16 = CursorUtil.requireColumnIndex(statement, "entity_name");
                    int columnIndexOrThrow17 = CursorUtil.requireColumnIndex(statement, "progress");
                    int columnIndexOrThrow18 = CursorUtil.requireColumnIndex(statement, "closed_by_user");
                    int columnIndexOrThrow19 = CursorUtil.requireColumnIndex(statement, "deleted_by_user");
                    int columnIndexOrThrow20 = CursorUtil.requireColumnIndex(statement, "deleted_date");
                    int columnIndexOrThrow21 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow22 = CursorUtil.requireColumnIndex(statement, "license_id");
                    int columnIndexOrThrow23 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow24 = CursorUtil.requireColumnIndex(statement, "is_new_order");
                    int columnIndexOrThrow25 = CursorUtil.requireColumnIndex(statement, "creation_date");
                    int columnIndexOrThrow26 = CursorUtil.requireColumnIndex(statement, "created_time");
                    int columnIndexOrThrow27 = CursorUtil.requireColumnIndex(statement, "paid_another_where");
                    int columnIndexOrThrow28 = CursorUtil.requireColumnIndex(statement, "fine_id");
                    int columnIndexOrThrow29 = CursorUtil.requireColumnIndex(statement, "");
                    int columnIndexOrThrow31 = CursorUtil.requireColumnIndex(statement, "name");
                    int columnIndexOrThrow32 = CursorUtil.requireColumnIndex(statement, "surname");
                    int columnIndexOrThrow33 = CursorUtil.requireColumnIndex(statement, "patronymic");
                    ArrayList arrayList = new ArrayList();
                    // step advances to the next row and the loop ends once it returns false, so a
                    // table with no rows gives an empty list.
                    while (statement.step()) {
                        // Columns guarded by isNull become null Strings or null Longs when the row
                        // holds SQL NULL; the others are read directly. Flag columns are stored as
                        // integers and become true for any nonzero value, so 1 or 2 gives true and
                        // 0 gives false. The progress text is turned into a list by
                        // StringListParser, and name, surname and patronymic together form one
                        // Person.
                        OrderEntity order = new OrderEntity(statement.getLong(firstColumnIndex), statement.getLong(columnIndexOrThrow), statement.getLong(columnIndexOrThrow2), statement.getLong(columnIndexOrThrow3), statement.getText(columnIndexOrThrow4), statement.isNull(columnIndexOrThrow5) ? null : statement.getText(columnIndexOrThrow5), statement.isNull(columnIndexOrThrow6) ? null : statement.getText(columnIndexOrThrow6), statement.isNull(columnIndexOrThrow7) ? null : statement.getText(columnIndexOrThrow7), statement.getLong(columnIndexOrThrow8), statement.getText(columnIndexOrThrow9), statement.getText(columnIndexOrThrow10), statement.getText(columnIndexOrThrow11), statement.getText(columnIndexOrThrow12), statement.getText(columnIndexOrThrow13), statement.isNull(columnIndexOrThrow14) ? null : statement.getText(columnIndexOrThrow14), statement.isNull(columnIndexOrThrow15) ? null : statement.getText(columnIndexOrThrow15), statement.getText(columnIndexOrThrow16), StringListParser.parse(statement.getText(columnIndexOrThrow17)), ((int) statement.getLong(columnIndexOrThrow18)) != 0, new Person(statement.getText(columnIndexOrThrow31), statement.getText(columnIndexOrThrow32), statement.getText(columnIndexOrThrow33)), ((int) statement.getLong(columnIndexOrThrow19)) != 0, statement.isNull(columnIndexOrThrow20) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow20)), statement.isNull(columnIndexOrThrow21) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow21)), statement.isNull(columnIndexOrThrow22) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow22)), statement.isNull(columnIndexOrThrow23) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow23)), ((int) statement.getLong(columnIndexOrThrow24)) != 0, statement.isNull(columnIndexOrThrow25) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow25)), statement.isNull(columnIndexOrThrow26) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow26)), ((int) statement.getLong(columnIndexOrThrow27)) != 0);
                        // fineId and extraValue are not constructor arguments, so they are
                        // assigned on the built entity before it is added to the list.
                        order.fineId = statement.isNull(columnIndexOrThrow28) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow28));
                        order.extraValue = statement.isNull(columnIndexOrThrow29) ? null : Long.valueOf(statement.getLong(columnIndexOrThrow29));
                        arrayList.add(order);
                    }
                    return arrayList;
                } finally {
                    // Runs after the return value is computed and also when any read throws, so
                    // the statement is closed on both paths.
                    statement.close();
                }
            }
        }
    }
}
