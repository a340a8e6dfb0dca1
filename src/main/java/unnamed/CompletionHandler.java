/*
 * Completion callback for a channel-backed actor, invoked with a Throwable cause. It first reports
 * the cause to onCancellation, then cancels the actor's queue with it, and only after that drains
 * what the queue still holds, pairing each drained element with the same cause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda implements Function1 {

    public final CancellationCallback onCancellation;
    public final ChannelActor<Object> channel;
    public final Function2<Object, Throwable, Unit> onUndeliveredElement;


    public CompletionHandler(CancellationCallback onCancellation, ChannelActor channel, Function2 onUndeliveredElement) {
        super(1);
        this.onCancellation = onCancellation;
        this.channel = channel;
        this.onUndeliveredElement = onUndeliveredElement;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable exception = (Throwable) p1;

        this.onCancellation.invoke(exception);
        final CombineOutput channel = this.channel.queue;
        channel.cancel(exception, false);
        Unit delivered;
        // hand every element still queued to the undelivered-element callback
        do {
            // tryReceive yields either an element or a ReceiveResult.Failure. A Failure, like a
            // null element, leaves delivered null and ends the loop, so draining stops at the
            // first empty poll.
            Object f = channel.tryReceive();
            delivered = null;
            if (f instanceof ReceiveResult.Failure) {
                f = null;
            }
            if (f != null) {
                this.onUndeliveredElement.invoke(f, exception);
                delivered = Unit.INSTANCE;
            }
        } while (delivered != null);
        return Unit.INSTANCE;
    }
}
