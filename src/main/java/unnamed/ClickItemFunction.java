/*
 * Function reference bound to an InfoItemViewHolder receiver; invoking it with an item and a
 * Bundle forwards both to that holder's clickCallback when one is set.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickItemFunction extends FunctionReferenceImpl implements Function2 {
	public ClickItemFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
		super(i, obj, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Bundle bundle = (Bundle) obj2;
		// getClass() acts as a null check, so a null bundle throws before any callback runs.
		bundle.getClass();
		Function2 function2 = ((InfoItemViewHolder) this.receiver).clickCallback;
		if (function2 != null) {
			function2.invoke(obj, bundle);
		}
		return Unit.INSTANCE;
	}
}
