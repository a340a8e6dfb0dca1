/*
 * Single-method callback that takes a String and returns nothing.
 */
package unnamed;

public interface StringConsumer {
    void accept(String value);
}
