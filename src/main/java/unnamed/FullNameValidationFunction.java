/*
 * A bound function reference that calls getNameValidationInfo on the receiver
 * FullNameForPaymentPresenter. The single argument is passed as its Continuation, so the suspend
 * call can be held as a Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.prepay.revolution.fullname.FullNameForPaymentPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FullNameValidationFunction extends FunctionReferenceImpl implements Function1 {
	public FullNameValidationFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
		super(i, obj, cls, str, str2, i2);
	}

	@Override
	public final Object invoke(Object obj) {
		Continuation p1 = (Continuation) obj;
		return ((FullNameForPaymentPresenter) this.receiver).getNameValidationInfo(p1);
	}
}
