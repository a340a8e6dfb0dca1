/*
 * Wraps a DispatcherProvider with an Android Context so that QR data can be decoded from a Uri.
 * The three dispatcher getters forward to the wrapped provider, and resolve hands the context and
 * the wrapped io dispatcher to UriCodeDecoderKt.decodeCode.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContextualUriSource implements QrUriResolver, DispatcherProvider {
    public final DispatcherProvider dispatcherProvider;
    public final Context context;

    public ContextualUriSource(DispatcherProvider delegate, Context context) {
        dispatcherProvider = delegate;
        this.context = context;
    }

    /**
     * Each getter returns whatever the delegate returns, so this object and its delegate schedule
     * work on the same dispatchers.
     */
    @Override
    public final CoroutineDispatcher main() {
        return this.dispatcherProvider.main();
    }

    @Override
    public final Object resolve(Uri uri, boolean fromFile, Continuation<? super ScanData> continuation) {
        // Decodes on the io dispatcher, keeping it off the main thread; the caller's coroutine
        // suspends until it finishes.
        return UriCodeDecoderKt.decodeCode(this.context, uri, fromFile, this.dispatcherProvider.io(), continuation);
    }

    @Override
    public final CoroutineDispatcher background() {
        return dispatcherProvider.background();
    }

    @Override
    public final CoroutineDispatcher io() {
        return dispatcherProvider.io();
    }
}
