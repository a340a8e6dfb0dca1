/*
 * Factory for bc1.b that builds a dc1 from its inputs, one shared jd1 listener, a lazily computed
 * value backed by ec1, and a config that defaults to one built from a fresh lg1.a.
 */
package unnamed;

import android.content.Context;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoPlayerFactory implements bc1.b {
    public final jd1 eventListener;

    public VideoPlayerFactory() {
        this.eventListener = new jd1();
    }

    @Override
    public final dc1 a(Context context, ri0 threadConfig, bf1 cameraSelector, long timeoutMs, lg1 config, w2b configResolver) throws dq5 {
        // A timeoutMs of -1 means no timeout object; any other value, including 0, is wrapped in
        // o73.
        o73 timeout = timeoutMs == -1L ? null : new o73(timeoutMs);
        // The lazy wrapper delays ec1's work until the value is first read.
        Lazy lazyValue = LazyKt.lazy(new ec1(this, context, threadConfig, timeout));
        if (config == null) {
            lg1.a builder = new lg1.a();
            config = new lg1(al7.V(builder.a));
        }
        jd1 listener = this.eventListener;
        return new dc1(lazyValue, context, threadConfig, listener, cameraSelector, configResolver, config);
    }
}
