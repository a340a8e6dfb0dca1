/*
 * Single-method callback that is handed a ListenerResult.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ListenerResult response);
}
