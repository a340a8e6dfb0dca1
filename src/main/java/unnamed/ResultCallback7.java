package unnamed;

/**
 * Callback that receives a result.
 */
public interface ResultCallback7<T> {
    /**
     * Called when the result is known.
     */
    void onResult(T value);
}
