/*
 * Declares a coroutine context element that is given a throwable and the context it arose in, and
 * is found through a single shared key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    public static final class ExceptionHandlerKey implements CoroutineContext.Key<ExceptionHandler> {

        public static final ExceptionHandlerKey instance = new ExceptionHandlerKey();
    }

    void handleException(Throwable th, CoroutineContext coroutineContext);
}
