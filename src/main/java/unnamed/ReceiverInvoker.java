/*
 * Function reference bound to a RequestHandler receiver. Invoking it with a continuation calls
 * getScreenConfig on that receiver and returns whatever that suspending call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReceiverInvoker extends FunctionReferenceImpl implements Function1 {
	@Override
	public final Object invoke(Object param) {
		return ((RequestHandler) receiver).getScreenConfig((Continuation) param);
	}

	public ReceiverInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
