/*
 * Dual-role adapter whose one field is cast per role: as a function it maps a non-null value
 * through a SourceMapper, and as a fragment callback it builds a DefaultWebViewFragment from
 * stored WebArgs.
 */
package unnamed;

import ru.syredex.android.webview.WebViewFragment;

public final class FunctionAdapter implements Function, Callback {
    public final Object function;

    public FunctionAdapter(Object function) {
        this.function = function;
    }

    @Override
    public Object apply(Object object) {
        SourceMapper mapper = (SourceMapper) this.function;
        object.getClass();
        return (Subscribable) mapper.invoke(object);
    }

    @Override
    public Object createFragment(Object host) {
        WebArgs webArgs = (WebArgs) this.function;
        ((androidx.fragment.app.i) host).getClass();
        WebViewFragment webViewFragment = new DefaultWebViewFragment();
        webViewFragment.restoreArgs(webArgs);
        return webViewFragment;
    }
}
