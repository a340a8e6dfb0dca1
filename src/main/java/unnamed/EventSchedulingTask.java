/*
 * Runnable that schedules one event. It picks the backend registered under the event's backendName
 * in the runtime's backend map, lets that backend transform the transport context, and persists
 * the result through the event store's critical section. The callback's onError receives null on
 * success and an exception on every failure path.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Responsible for scheduling an event to be sent by the corresponding destination backend.
 */
public final class EventSchedulingTask implements Runnable {

    public final EventScheduler runtime;
    public final TokenEntry event;
    public final ScheduleCallback callback;
    public final TransportEvent transportContext;

    public EventSchedulingTask(EventScheduler runtime, TokenEntry event, ScheduleCallback callback, TransportEvent context) {
        this.runtime = runtime;
        this.event = event;
        this.callback = callback;
        this.transportContext = context;
    }

    @Override
    public final void run() {
        EventScheduler runtime = this.runtime;
        TokenEntry event = this.event;
        String destination = this.event.backendName;
        ScheduleCallback callback = this.callback;
        TransportEvent transportContext = this.transportContext;

        Logger logger = EventScheduler.LOGGER;
        try {
            RequestInterceptor request = runtime.backends.get(destination);

            // An unknown backend name is reported as an IllegalArgumentException, and the store is
            // never touched.
            if (request == null) {
                String error = "Transport backend '" + destination + "' is not registered";
                logger.warning(error);
                callback.onError(new IllegalArgumentException(error));
                return;
            }
            TransportEvent data = request.interceptResponse(transportContext);
            runtime.eventStore.runCriticalSection(new SaveActionRunnable(runtime, event, data));
            // A null error signals success, and it is reached only after the save call has
            // returned without throwing.
            callback.onError(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onError(e);
        }
    }

}
