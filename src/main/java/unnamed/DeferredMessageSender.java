/*
 * Holds a message name, time and session data, and when run sends all three through the Messenger2
 * that the given lazy value yields.
 */
package unnamed;

public final class DeferredMessageSender implements Receiver.Action {

    public final String name;
    public final long time;
    public final SessionStaticData sessionData;

    public DeferredMessageSender(String name, long time, SessionStaticData sessionStaticData) {
        this.name = name;
        this.time = time;
        this.sessionData = sessionStaticData;
    }

    @Override
    public final void run(LazyValue lazy) {
        ((Messenger2) lazy.get()).send(this.name, this.time, this.sessionData);
    }
}
