/*
 * Declares a membership check, lookup by key, and a getOrPut taking a lazy factory and returning a
 * cancellable Subscription.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface KeyValueStore {
    boolean contains(Object value);

    Object get(String key);

    Subscription getOrPut(String key, Function0<? extends Object> factory);

    interface Subscription {
        void cancel();
    }
}
