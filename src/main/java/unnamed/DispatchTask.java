/*
 * Runnable that runs one of two jobs, chosen by kind, casting task and owner to match. Kind 0
 * calls a Callable and passes its result, or any Exception it throws, to the owner's loader. Any
 * other kind stores the lifecycle on a composition and registers the composition as its observer,
 * unless the composition is already disposed.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object task;
    public final Object owner;

    public DispatchTask(int kind, Object task, Object owner) {
        this.kind = kind;
        this.task = task;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object owner = this.owner;
        Object task = this.task;
        switch (kind) {
            case 0: {
                Callable callable = (Callable) task;
                ResultLoader loader = ((LoaderErrorHandler) owner).loader;
                try {
                    // onError is only reached when call throws, so the loader gets exactly one of
                    // the two callbacks.
                    loader.onResult(callable.call());
                } catch (Exception e) {
                    loader.onError(e);
                }
                return;
            }
            default: {
                CompositionHolder composition = (CompositionHolder) task;
                LifecycleSource lifecycle = (LifecycleSource) owner;
                // A disposed composition is neither given the lifecycle nor registered as an
                // observer.
                if (!composition.disposed) {
                    composition.lifecycle = lifecycle;
                    lifecycle.addObserver(composition);
                }
                return;
            }
        }
    }
}
