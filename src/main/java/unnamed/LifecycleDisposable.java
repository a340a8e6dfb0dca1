/*
 * Ties a disposable to the start and stop of a lifecycle. onStart builds a new Disposable2 from
 * the factory and keeps it. onStop disposes it and clears the field. onCreate does nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleObserver;

public final class LifecycleDisposable implements LifecycleObserver {
    public Disposable2 disposable;

    public final Function1<LifecycleScope, Disposable2> factory;

    @Override
    public final void onCreate() {
    }

    public LifecycleDisposable(Function1<? super LifecycleScope, ? extends Disposable2> factory) {
        this.factory = (Function1<LifecycleScope, Disposable2>) factory;
    }

    @Override
    public final void onStart() {
        this.disposable = this.factory.invoke(LifecycleArgs.INSTANCE);
    }

    @Override
    public final void onStop() {
        Disposable2 disposable2 = this.disposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        // Because the field is cleared, a second onStop, or an onStop with no onStart before it,
        // does nothing.
        this.disposable = null;
    }
}
