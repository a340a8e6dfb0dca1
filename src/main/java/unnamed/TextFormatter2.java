/*
 * Turns a value of type T into a String, given an ExecutionContext.
 */
package unnamed;

public interface TextFormatter2<T> {
    String format(T value, ExecutionContext context);
}
