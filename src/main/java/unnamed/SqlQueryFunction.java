/*
 * Runs one of three actions chosen by queryType on the SqlConnection given as the argument. Type 0
 * does nothing and returns Unit, type 1 counts unpaid fines, and any other value returns the
 * distinct work_spec_id values from SystemIdInfo. Each statement is closed in a finally block, and
 * any throwable is rethrown without being wrapped.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SqlQueryFunction implements Function1<Object, Object> {
    public final int queryType;

    public SqlQueryFunction(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.queryType) {
                case 0:
                {
                    return Unit.INSTANCE;
                }

                case 1:
                {
                    SqlConnection connection = (SqlConnection) p0;
                    SqlStatement statement = connection.prepare("SELECT COUNT(is_order_fine) FROM fines WHERE (fine_status = 'notpaid' OR fine_status = 'additionalAccrual') AND is_order_fine = 0 AND deleted_by_user = 0");
                    int count;
                    try {
                        // Counts rows whose status is notpaid or additionalAccrual and whose
                        // is_order_fine and deleted_by_user are both 0; the count is 0 if step
                        // returns no row.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }

                default:
                {
                    SqlConnection connection = (SqlConnection) p0;
                    SqlStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        // Each step moves to one row; the list keeps the order the database
                        // returns and is empty when no row matches.
                        while (statement.step()) {
                            list.add(statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
