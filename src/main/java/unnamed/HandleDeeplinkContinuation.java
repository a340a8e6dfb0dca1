/*
 * Suspension frame for handleInternalDeeplink. Its fields hold the uri, screen id and text kept
 * across the suspension, and resuming stores the result and calls back into the resolver.
 */
package unnamed;

import android.net.Uri;

@ContinuationMetadata(c = "ru.syredex.android.common.navigation.InternalDeeplinkResolverImpl", f = "InternalDeeplinkResolver.kt", l = {162}, m = "handleInternalDeeplink", v = 2)
public final class HandleDeeplinkContinuation extends ContinuationFrame {
    public Uri uri;
    public ScreenId screenId;
    public String text;
    public Object result;
    public int label;
    public final DeepLinkHandler2 resolver;

    public HandleDeeplinkContinuation(DeepLinkHandler2 deepLinkHandler2, ContinuationFrame continuation) {
        super(continuation);
        this.resolver = deepLinkHandler2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells handleInternalDeeplink that it is being resumed with
        // this frame rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.handleInternalDeeplink(null, null, this);
    }
}
