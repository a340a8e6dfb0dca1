/*
 * Single-method callback, invoked with no arguments when an action occurs.
 */
package unnamed;

public interface ActionListener {
    void onAction();
}
