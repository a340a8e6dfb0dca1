package unnamed;

import android.content.Context;
import android.net.Uri;

import ru.syredex.android.uin.qr.ScanFromFileCoroutine;

/**
 * Forwards every dispatcher request to the wrapped provider; only resolve adds its own behaviour.
 */
public final class ContextualUriSource implements QrUriResolver, DispatcherProvider {
    public final DispatcherProvider dispatcherProvider;
    public final Context context;

    public ContextualUriSource(DispatcherProvider delegate, Context context) {
        dispatcherProvider = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineDispatcher main() {
        return this.dispatcherProvider.main();
    }

    @Override
    public final Object resolve(Uri uri, boolean flag, ScanFromFileCoroutine scanFromFileCoroutine) {
        // Runs the resolve block on the io dispatcher, keeping it off the main thread; the
        // caller's coroutine suspends until it finishes.
        return CoroutineBuilders.withContext(this.dispatcherProvider.io(), new ResolveUriBlock(null, this, uri, flag), scanFromFileCoroutine);
    }

    @Override
    public final CoroutineDispatcher computation() {
        return dispatcherProvider.computation();
    }

    @Override
    public final CoroutineDispatcher io() {
        return dispatcherProvider.io();
    }
}
