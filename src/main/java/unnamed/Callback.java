/*
 * Declares a callback type whose single execute method takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback<R extends CallbackResult> {
    void execute();
}
