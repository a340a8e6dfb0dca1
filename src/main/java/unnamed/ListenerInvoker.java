/*
 * Function that takes a database connection, binds its stored ConfigSnapshot through the owner's
 * binder, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerInvoker implements Function1<DatabaseConnection, Unit> {
	
    public final Owner owner;
    public final ConfigSnapshot item;
	
    public ListenerInvoker(Owner owner, ConfigSnapshot item) {
        this.owner = owner;
        this.item = item;
    }
	
    @Override
    public final Unit invoke(DatabaseConnection connection) {
        // getClass() makes a null connection fail with a NullPointerException before binding
        // starts.
        connection.getClass();
        this.owner.binder.bindOne(connection, this.item);
		
        return Unit.INSTANCE;
    }
}
