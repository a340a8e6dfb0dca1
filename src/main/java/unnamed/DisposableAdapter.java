/*
 * Adapts a DisposableSource to Disposable2 by forwarding dispose to the source's onDispose
 * callback.
 */
package unnamed;

public final class DisposableAdapter implements Disposable2 {
    public final DisposableSource source;

    public DisposableAdapter(DisposableSource disposableSource) {
        this.source = disposableSource;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        // Each dispose call runs the callback once more; this class keeps no flag of its own.
        this.source.onDispose.invoke();
    }
}
