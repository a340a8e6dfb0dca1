/*
 * Kotlin Function0 that removes its stored key from the owner's y field while synchronized on the
 * owner, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEntryTask implements Function0 {
    public final sf5 owner;
    public final int key;

    public RemoveEntryTask(sf5 connection, int i, he3 reason) {
        this.owner = connection;
        this.key = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        sf5 connection = this.owner;
        int i = this.key;
        // getClass throws NullPointerException when k is null, so that check happens before the
        // lock is taken.
        connection.k.getClass();
        synchronized (connection) {
            connection.y.remove(i);
        }
        return Unit.INSTANCE;
    }
}
