/*
 * Handles an IOException by marking the RetryController's ioErrorOccurred flag and returning Unit.
 */
package unnamed;

import java.io.IOException;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetFlagOnError implements Function1 {
	public final RetryController controller;

	public SetFlagOnError(RetryController retryController) {
		this.controller = retryController;
	}

	@Override
	public final Object invoke(Object p0) {
		((IOException) p0).getClass();
		TimeZone timeZone = DefaultTimeZone.DEFAULT;
		this.controller.ioErrorOccurred = true;
		return Unit.INSTANCE;
	}
}
