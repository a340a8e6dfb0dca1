/*
 * Function run on a database connection that sets last_enqueue_time to lastEnqueueTime on the
 * workspec row whose id is workSpecId; if no row matches, nothing changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateEnqueueTimeAction implements Function1 {
	public UpdateEnqueueTimeAction(final long lastEnqueueTime, final String workSpecId) {
		this.lastEnqueueTime = lastEnqueueTime;
		this.workSpecId = workSpecId;
	}
	
	@Override
	public final Object invoke(final Object p1) {
		DatabaseConnection connection = (DatabaseConnection) p1;
		DatabaseStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
		try {
			// Placeholders are 1-based: index 1 is the time and index 2 the id, matching their
			// order in the SQL.
			statement.bindLong(1, this.lastEnqueueTime);
			statement.bindText(2, this.workSpecId);
			statement.step();
		} finally {
			// Closing in finally releases the statement even when binding or step throws.
			statement.close();
		}
		return Unit.INSTANCE;
	}
	
	public final long lastEnqueueTime;
	public final String workSpecId;
}
