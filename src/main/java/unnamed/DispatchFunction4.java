/*
 * Three unrelated one-argument functions share this class, chosen by the type given at
 * construction. Type 0 returns profileId from the ProfileEntity that CollectionsKt.G yields for
 * the list. Type 1 builds a DelegateViewHolder for a parent view. Any other value deletes every
 * row of WorkProgress.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.top.ProfileFragment;
import kotlin.reflect.KProperty;

public final class DispatchFunction4 implements Function1 {
	/**
	 * Any value other than 0 or 1 runs the delete branch.
	 */
	public final int type;

	public DispatchFunction4(int i) {
		this.type = i;
	}

	@Override
	public final Object invoke(Object obj) {
		try {
			int i = this.type;
			Unit unit = Unit.INSTANCE;
			switch (i) {
				case 0:
					List it = (List) obj;
					it.getClass();
					return ((ProfileEntity) CollectionsKt.G(it)).profileId;
				case 1:
					ViewGroup it2 = (ViewGroup) obj;
					KProperty<Object>[] kPropertyArr = ProfileFragment.delegates;
					it2.getClass();
					return new DelegateViewHolder(it2);
				default:
					DatabaseConnection db = (DatabaseConnection) obj;
					db.getClass();
					SqliteStatement compileStatement = db.compileStatement("DELETE FROM WorkProgress");
					try {
						// The delete runs with a single step() call; the finally block closes the
						// statement even if step throws.
						compileStatement.step();
					} finally {
						compileStatement.close();
					}
					return unit;
			}
		} catch (Throwable thrown) {
			// Rethrows the original throwable unwrapped, so callers see the database's own
			// exception rather than a wrapper.
			throw rethrow(thrown);
		}
	}

	// Passes checked exceptions from the statement on without declaring them.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
