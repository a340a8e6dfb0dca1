/*
 * One-method callback that is handed a ResultCallback10 result.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(ResultCallback10 result);
}
