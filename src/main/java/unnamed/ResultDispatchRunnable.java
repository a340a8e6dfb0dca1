/*
 * Runnable that, when run, passes the value of the dispatcher's current entry to the listener, and
 * does nothing if no entry is set.
 */
package unnamed;

public final class ResultDispatchRunnable implements Runnable {
    public final ZoneKey.Listener callback;
    public final ZoneKey dispatcher;

    public ResultDispatchRunnable(ZoneKey dispatcher, ZoneKey.Listener callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The entry is read when the runnable runs, not when it is created.
        ZoneKey.Entry entry = this.dispatcher.entry;
        if (entry == null) {
            return;
        }
        this.callback.onValue(entry.value);
    }
}
