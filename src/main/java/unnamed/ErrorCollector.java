/*
 * Lock-free error accumulator stored in an AtomicReference: addError merges each new Throwable
 * into a CombinedError chain through a compare-and-set loop, and takeError hands out what was
 * collected and leaves the TERMINATED marker, after which every addError returns false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCollector extends AtomicReference<Throwable> {

    public ErrorCollector() {
    }

    public final boolean addError(Throwable error) {
        ErrorTerminal.Marker terminated;
        Throwable current;
        Throwable update;
        // Retries if another thread changed the value between get and compareAndSet; e.g. holding
        // A and adding B stores CombinedError(A, B).
        do {
            terminated = ErrorTerminal.TERMINATED;
            current = this.get();
            if (current == terminated) {
                return false;
            }

            if (current == null) {
                update = error;
            } else {
                update = new CombinedError(current, error);
            }
        } while (!this.compareAndSet(current, update));

        return true;
    }

    public final Throwable takeError() {
        Throwable current;
        current = this.get();
        ErrorTerminal.Marker terminated;
        // A first take on an empty collector returns null; once terminated, a second take returns
        // the marker itself rather than null.
        if (current != (terminated = ErrorTerminal.TERMINATED)) {
            return this.getAndSet(terminated);
        } else {
            return current;
        }
    }
}
