/*
 * Wraps one object and serves two interfaces by passing it, cast to the type each helper needs, to
 * a static helper along with the call's arguments.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

public final class MessageCallbackAdapter implements CallbackRegistry.RegistryListener, Call.Factory {

    public final Object adaptee;

    public MessageCallbackAdapter(Object obj) {
        this.adaptee = obj;
    }

    @Override
    public Call newCall(Request request) {
        return io.appmetrica.analytics.networkokhttp.impl.c.a((io.appmetrica.analytics.networkokhttp.impl.d) this.adaptee, request);
    }

    @Override
    public void handleMessage(Object obj, ResultCallback resultCallback) {
        SharedPreferencesAsyncApi.Companion.b((SharedPreferencesAsyncApi) this.adaptee, obj, resultCallback);
    }
}
