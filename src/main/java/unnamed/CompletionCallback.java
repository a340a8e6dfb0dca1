/*
 * Reports true to the wrapped listener when completion fires; no path in this class reports false.
 */
package unnamed;

public final class CompletionCallback extends CompletionNotifier.Callback {
    public final CompletionNotifier.Listener callback;

    public CompletionCallback(CompletionNotifier.Listener listener) {
        this.callback = listener;
    }

    @Override
    public final void onComplete() {
        this.callback.onResult(true);
    }
}
