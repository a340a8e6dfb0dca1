/*
 * Callback interface with a single no-argument dispose method.
 */
package unnamed;

public interface Disposable2 {
    void dispose();
}
