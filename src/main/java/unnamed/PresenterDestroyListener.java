/*
 * OnDestroyListener whose onDestroy delegates to the static OnDestroyListener.a(), plus a helper
 * that null-checks three strings.
 */
package unnamed;

import java.util.Objects;

import moxy.OnDestroyListener;

public final class PresenterDestroyListener implements OnDestroyListener {
    /**
     * Throws NullPointerException at the first null argument, checked in argument order.
     */
    public static void requireNonNull3(String executor, String lock, String cache) {
        Objects.requireNonNull(executor);
        Objects.requireNonNull(lock);
        Objects.requireNonNull(cache);
    }

    @Override
    public void onDestroy() {
        OnDestroyListener.a();
    }
}
