/*
 * Returns stack trace elements for a depth the caller passes as an int.
 */
package unnamed;

public interface StackTraceProvider {
    StackTraceElement[] getStackTraceElements(int depth);
}
