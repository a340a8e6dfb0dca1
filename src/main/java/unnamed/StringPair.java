/*
 * Abstract key-value pair of strings, with both sides supplied by subclasses.
 */
package unnamed;

public abstract class StringPair {
    public abstract String getKey();

    public abstract String getValue();
}
