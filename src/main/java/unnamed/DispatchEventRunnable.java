/*
 * Delivers one captured event to one registration's consumer when run, so the delivery can be
 * handed to anything that runs a Runnable.
 */
package unnamed;

public final class DispatchEventRunnable implements Runnable {
    public final EventDispatcher4.Registration listener;
    public final WindowLayoutInfoHolder event;

    public DispatchEventRunnable(EventDispatcher4.Registration registration, WindowLayoutInfoHolder windowLayoutInfoHolder) {
        this.listener = registration;
        this.event = windowLayoutInfoHolder;
    }

    @Override
    public final void run() {
        this.listener.consumer.accept(this.event);
    }
}
