package unnamed;

/**
 * Runnable that reads the observable source's current value once and completes the FetchRequest
 * with it, or completes it with an IllegalStateException when no entry is present yet.
 */
public final class ValueDispatchRunnable implements Runnable {
    public final PreferenceOwner observable;
    public final Completer.FetchRequest observer;

    public ValueDispatchRunnable(PreferenceOwner observable,
                                 Completer.FetchRequest observer) {
        this.observable = observable;
        this.observer = observer;
    }

    @Override
    public final void run() {
        PreferenceOwner.Entry entry = (PreferenceOwner.Entry) observable.source.getValue();
        Completer.FetchRequest observer = this.observer;
        // A null entry means no value yet; the request completes exceptionally and set is never
        // reached.
        if (entry == null) {
            observer.setException(
                    new IllegalStateException("Observable has not yet been initialized with a value."));
            return;
        }

        // The entry's value is passed as-is and may itself be null.
        observer.set(entry.value);
    }
}
