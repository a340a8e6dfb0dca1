/*
 * Keeps handlers and pending requests in insertion-ordered sets and forwards them to an e87 queue.
 * registerHandler adds a handler once, ties it to this dispatcher and signals the queue. postTask
 * and postPrioritized each queue an item only the first time it is added. startTask acts only
 * while the queue's g is 0: it records the active item and the handler, then reports the event.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class EventDispatcher {
    public final e87 queue;
    public final LinkedHashSet pending;
    public final LinkedHashSet handlers;
    public final uh7 host;

    public EventDispatcher(uh7 host) {
        this.host = host;
        this.queue = new e87();
        new LinkedHashSet<>();
        this.handlers = new LinkedHashSet();
        this.pending = new LinkedHashSet();
    }

    public static void registerHandler(EventDispatcher dispatcher, qh7.a handler) {
        dispatcher.getClass();

        // A Set add returns false for a duplicate, so a handler already held by this dispatcher is
        // ignored.
        if (dispatcher.handlers.add(handler)) {
            var target = dispatcher.queue;

            target.getClass();
            // A handler whose e is already set belongs to a dispatcher. It is reported through
            // qx9.a instead of being queued.
            if (handler.e == null) {
                // New handlers go to the front of the queue's e deque.
                target.e.addFirst(handler);
                handler.e = dispatcher;
                target.b();
                return;
            }
            qx9.a(handler, "' is already registered with a dispatcher", "Handler '");
        }
    }

    public final void postTask(d87 handler) {
        if (this.pending.add(handler)) {
            // Plain tasks are queued with priority -1.
            this.queue.a(this, handler, -1);
        }
    }

    public final void postPrioritized(oh7 request, int priority) {
        // Only priorities 0 and 1 are accepted; any other value is reported and nothing is queued.
        if (priority != 1 && priority != 0) {
            r01.b(o7a.a(priority, "Unsupported priority value: "));
            return;
        }

        if (this.pending.add(request)) {
            this.queue.a(this, request, priority);
        }
    }

    public final void startTask(d87 handler, z77 event) {
        e87 queueInstance = this.queue;
        queueInstance.getClass();
        // The start applies only while g is 0. It sets g to -1, so a second call made before g is
        // reset does nothing.
        if (queueInstance.g == 0) {
            b87 active = queueInstance.c(-1);
            queueInstance.f = active;
            queueInstance.g = -1;
            queueInstance.h = handler;
            if (event != null) {
                if (active != null) {
                    new f87.b(event, -1);
                    active.d(event);
                }

                dya state = queueInstance.a;
                f87.b progress = new f87.b(event, -1);
                state.getClass();
                state.k(null, progress);
            }
        }
    }
}
