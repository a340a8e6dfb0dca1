/*
 * Visits a key normally unless it is secret and the current nesting depth exceeds 20; in that case
 * the callback receives the object and the key's name instead.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class ConditionalInterceptor implements KeyDispatcher {
    @Override
    public final void dispatch(NamedKey namedKey, Object obj, ValueCallback callback) {
        boolean isSecret = namedKey.secret;

        if (!isSecret || ((NestingDepth) NestingDepth.instance.get()).depth <= 20) {
            namedKey.visit(obj, callback);
        } else {
            callback.accept(obj, namedKey.name);
        }
    }
}
