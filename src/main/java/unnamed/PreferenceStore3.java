/*
 * Declares a key-value store with three calls: read all, read one key, remove one key; each call
 * takes a continuation and returns an Object.
 */
package unnamed;

public interface PreferenceStore3 {
    Object getAll(ContinuationImpl continuation);

    Object readValue(String key, ContinuationImpl continuation);

    Object remove(String key, ContinuationImpl continuation);
}
