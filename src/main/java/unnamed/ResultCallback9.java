/*
 * Callback that signals completion of some operation without a result value.
 */
package unnamed;

public interface ResultCallback9 {
    void onComplete();
}
