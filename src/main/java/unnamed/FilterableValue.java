/*
 * Text span builder around a held value. build returns the value, and withClickAction keeps this
 * builder when the predicate accepts the value; otherwise it switches to a ConditionalErrorValue
 * carrying the value, fixed tag, logger and error mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterableValue<T> extends TextSpanBuilder {
    public final T obj;
    public final String s;
    public final ErrorMode adapter;
    public final Logger2 ss;

    @Override
    public T build() {
        return obj;
    }

    @Override
    public TextSpanBuilder withClickAction(String string, Function1<? super T, Boolean> function1) {
        return (Boolean) function1.invoke(obj) ? this : new ConditionalErrorValue(obj, s, string, ss, adapter);
    }

    public FilterableValue(Object t, ErrorMode errorMode, Logger2 logger) {
        // Rejects a null value or a null error mode with NullPointerException; the logger is not
        // checked.
        t.getClass();
        errorMode.getClass();
        this.obj = (T) t;
        this.s = "sna";
        this.adapter = errorMode;
        this.ss = logger;
    }
}
