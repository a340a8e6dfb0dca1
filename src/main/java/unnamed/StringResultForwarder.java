/*
 * Function that takes a non-null string. When the host has a callback, it calls it with the target
 * and a Bundle holding the string under args_key; without a callback the string is dropped.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringResultForwarder implements Function1 {
    public final ResultCallbackHost host;
    public final ResultCallbackTarget target;

    public StringResultForwarder(ResultCallbackHost host, ResultCallbackTarget target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p) {
        var someValue = (String) p;
        someValue.getClass();

        // The callback is read on each call, so it may be set or cleared between calls.
        Function2 sink = host.callback;
        if (sink != null) {
            Pair args = new Pair<>("args_key", someValue);
            Bundle bundle = a21.b(args);

            sink.invoke(target, bundle);
        }

        return Unit.INSTANCE;
    }
}
