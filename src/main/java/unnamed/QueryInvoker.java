/*
 * Function applied to a database connection. It inserts the captured WidgetEntity array through
 * the DAO's insertAdapter and returns whatever insertArrayReturningIds yields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class QueryInvoker implements Function1 {
    public final TransportDao2 daoHolder;
    public final WidgetEntity[] args;

    public QueryInvoker(final TransportDao2 daoHolder, final WidgetEntity[] args) {
        this.daoHolder = daoHolder;
        this.args = args;
    }

    @Override
    public final Object invoke(final Object o) {
        DatabaseConnection connection = (DatabaseConnection) o;
        return this.daoHolder.insertAdapter.insertArrayReturningIds(connection, this.args);
    }
}
