/*
 * Runnable that, when run, clears the current field of the AdSession given at construction, which
 * must be non-null.
 */
package unnamed;

import java.util.Objects;

public final class ClearCurrentRunnable implements Runnable {
	
    public final AdSession target;
	
    public ClearCurrentRunnable(AdSession target) {
        Objects.requireNonNull(target);
        this.target = target;
    }
	
    @Override
    public final void run() {
        this.target.current = null;
    }
}
