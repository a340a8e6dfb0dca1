/*
 * Adapts a callback that takes a result context and a boolean so it can be fed a Bundle. The flag
 * stored under "KEY_DATA" is passed on.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanBundleCallback implements Function2 {
	public final Function2 action;

	public BooleanBundleCallback(Function2 function2) {
		this.action = function2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ResultContext resultContext = (ResultContext) obj;
		Bundle bundle = (Bundle) obj2;
		resultContext.getClass();
		bundle.getClass();
		// getBoolean yields false when the key is absent or holds another type.
		action.invoke(resultContext, bundle.getBoolean("KEY_DATA"));
		return Unit.INSTANCE;
	}
}
