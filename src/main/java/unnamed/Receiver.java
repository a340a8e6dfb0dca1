/*
 * Declares a nested listener that receives a result wrapped in a Kotlin Lazy.
 */
package unnamed;

import kotlin.Lazy;

public interface Receiver<T> {
    interface Listener<T> {
        void onResult(Lazy<T> lazy);
    }
}
