/*
 * A Function1 handling two cases picked by kind. Kind 0 handles a corrupted configs store by
 * logging a warning and returning the empty result. Any other kind wraps an Integer into
 * SessionConfigs.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import androidx.datastore.core.CorruptionException;

public final class SessionDataStoreLambda implements Function1 {
	public final int kind;

	public SessionDataStoreLambda(int i) {
		this.kind = i;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				CorruptionException exception = (CorruptionException) obj;
				exception.getClass();
				Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
				return SessionResult.EMPTY;
			default:
				// A null input throws here, before the Integer cast.
				obj.getClass();
				return new SessionConfigs(((Integer) obj).intValue());
		}
	}
}
