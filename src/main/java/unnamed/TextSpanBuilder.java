/*
 * Abstract contract for building styled text, with no state or logic of its own. Every operation,
 * including reads by index, styling, click actions and the final build, is left to subclasses. The
 * with-methods return a TextSpanBuilder, so calls can be chained.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function1;

public abstract class TextSpanBuilder {
    public abstract Object build();

    public abstract Object charAt(int index);

    public abstract void applyFont(Typeface typeface, boolean enabled);

    public TextSpanBuilder() {
    }

    public abstract Object toSpannable(Object data);

    public abstract void setLineSpacing(int lineSpacing);

    public abstract int getLength();

    public abstract Object resolveStyle(Object style);

    public abstract TextSpanBuilder withStyle(Object style, Object obj);

    public abstract TextSpanBuilder withClickAction(String key, Function1 action);

    public abstract Object entryAt(int index);

    public abstract Object resolveEntry(Object entry);

    /**
     * The int argument is not used; this constructor does the same as the no-argument one.
     */
    public TextSpanBuilder(int ignored) {
    }
}
