/*
 * Backoff policy that can produce another BackoffPolicy for a given long offset.
 */
package unnamed;

public interface SensorFrameFilter extends BackoffPolicy {
    BackoffPolicy withOffset(long offset);
}
