package unnamed;

/**
 * Every method takes a continuation, so each call may suspend.
 */
public interface PreferenceStore {
    Object getAll(ContinuationImpl continuation);

    Object readValue(String key, UpdateServicesContinuation continuation);

    Object remove(String key, ContinuationImpl continuation);
}
