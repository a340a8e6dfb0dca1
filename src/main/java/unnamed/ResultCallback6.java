/*
 * Single-method callback that receives a RemoteServiceProxy2 result.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(RemoteServiceProxy2 result);
}
