/*
 * Zero-argument function that returns the WebViewHost it was built with, unchanged, on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateProvider implements Function0 {
    public final WebViewHost owner;

    public StateProvider(WebViewHost webViewHost) {
        this.owner = webViewHost;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
