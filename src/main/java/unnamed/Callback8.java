/*
 * Single-method callback that reports some work finished, with no result.
 */
package unnamed;

public interface Callback8 {
    void onDone();
}
