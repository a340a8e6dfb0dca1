/*
 * Callback that takes a value and its error and returns a boolean.
 */
package unnamed;

public interface ErrorHandler {
    boolean handleError(Object value, Throwable error);
}
