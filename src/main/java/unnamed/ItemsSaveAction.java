/*
 * Function run with a database connection that inserts the stored item list through the owner
 * repository's insertAdapter, returning Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsSaveAction implements Function1 {

    public final TaxRepository owner;
    public final List items;

    public ItemsSaveAction(TaxRepository owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        DatabaseConnection connection = (DatabaseConnection) value;
        // A null connection throws NullPointerException here, before any insert.
        connection.getClass();
        TaxItemDao insertAdapter = this.owner.insertAdapter;
        insertAdapter.insertAll(connection, this.items);
        return Unit.INSTANCE;
    }
}
