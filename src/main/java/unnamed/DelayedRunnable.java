/*
 * Abstract Runnable carrying a mutable delay in milliseconds and a repeating flag; the no-argument
 * constructor sets delay 0 and repeating false.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {

    public long delayMillis;

    public boolean repeating;

    public DelayedRunnable(long delay, boolean repeating) {
        delayMillis = delay;
        this.repeating = repeating;
    }

    public DelayedRunnable() {
        this(0, false);
    }

}
