/*
 * Reads a value from a JsonInput, applying a float scale, and may throw JsonReadException.
 */
package unnamed;

public interface ValueTransformer<V> {
    V transform(JsonInput reader, float scale) throws JsonReadException;
}
