/*
 * Callbacks for a tracked operation: start, numeric progress, an id-tagged ColorTokens result, or
 * cancellation.
 */
package unnamed;

public interface ProgressCallback {

    void onStart();

    void onResult(long id, ColorTokens result);

    void onProgress(long value);
    void onCancel();
}
