/*
 * Single-method callback that is handed an EmitterCallbacks instance.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(EmitterCallbacks callbacks);

}
