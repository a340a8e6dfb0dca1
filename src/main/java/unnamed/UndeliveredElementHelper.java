/*
 * Runs a handler for an element that was not delivered and folds any failure into a single xac;
 * callUndelivered then passes that xac, with the coroutine context, to vc2.a.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class UndeliveredElementHelper {
    public static final IndexedLambda IGNORE_HANDLER = new IndexedLambda(3);

    public static final FeedAdapterProvider CALLBACK_HANDLER = new FeedAdapterProvider();

    public static final void callUndelivered(Function1 function1, Object obj, CoroutineContext coroutineContext) {
        xac exception = invokeOrWrap(function1, obj, null);
        if (exception != null) {
            vc2.a(exception, coroutineContext);
        }
    }

    public static final xac invokeOrWrap(Function1 function1, Object obj, xac exception) {
        try {
            function1.invoke(obj);
            // If the handler succeeds, the exception passed in is returned unchanged, possibly
            // null.
            return exception;
        } catch (Throwable th) {
            // If an exception already exists and the new throwable is not its cause, both go to
            // cg3.a and the existing exception is returned.
            if (exception != null && exception.getCause() != th) {
                cg3.a(exception, th);
                return exception;
            }
            // Reached on a first failure, or when the throwable is already the existing
            // exception's cause; obj is concatenated into the message, so a null element reads as
            // "null".
            return new xac("Exception in undelivered element handler for " + obj, th);
        }
    }
}
