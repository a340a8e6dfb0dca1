/*
 * Session that creates instances by calling a stored constructor reflectively with no arguments,
 * and reports the class name as its string form.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectiveInstanceProvider extends BaseSession {

	public final Constructor<? extends Object> factoryConstructor;
	public final Class<?> type;

	public ReflectiveInstanceProvider(Constructor<? extends Object> constructor, Class<?> c) {
		this.factoryConstructor = constructor;
		this.type = c;
	}

	@Override
	public final String toString() {
		return this.type.getName();
	}

	@Override
	public final Object readAny() {
		try {
			// Any reflection failure, including the InvocationTargetException that wraps a
			// constructor's own exception, is rethrown unchanged.
			return this.factoryConstructor.newInstance((Object[]) null);
		}
		catch (Throwable $ex) {
			// The generic cast lets checked exceptions escape without being declared or wrapped.
			// rethrow never returns, so the outer throw is never reached.
			throw ReflectiveInstanceProvider.<RuntimeException>rethrow($ex);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
