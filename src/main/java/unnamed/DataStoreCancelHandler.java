/*
 * Fails a pending DataStore update when its scope ends. Given an UpdateMessage and an optional
 * cause, it completes the message's ack exceptionally, so whatever awaits that ack sees a failure
 * instead of waiting. The single CANCEL_HANDLER, of arity 2, serves every call.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DataStoreCancelHandler extends Lambda implements Function2 {
    public static final DataStoreCancelHandler CANCEL_HANDLER = new DataStoreCancelHandler(2);

    public DataStoreCancelHandler(int arity) {
        super(arity);
    }

    public Object invoke(Object message, Object error) {
        DataStoreImpl.UpdateMessage update = (DataStoreImpl.UpdateMessage) message;
        Throwable cause = (Throwable) error;
        Throwable failure;
        // With no cause supplied, a CancellationException with a fixed message is used, so the ack
        // is never left incomplete.
        if (cause != null) {
            failure = cause;
        } else {
            String text = "DataStore scope was cancelled before updateData could complete";
            failure = new CancellationException(text);
        }

        update.ack.completeExceptionally(failure);
        return Unit.INSTANCE;
    }
}
