/*
 * Iterates the positions of the source string rather than its characters. For "abc" it yields
 * StringValue("0"), StringValue("1") and StringValue("2"). Both hasNext and next re-read
 * source.value, so the bound tracks the current string.
 */
package unnamed;

import java.util.Iterator;

// Yields every index of the source string, wrapped as a StringValue.
public final class StringCharIterator implements Iterator {
    public final StringValue source;
    public int index;

    public StringCharIterator(StringValue source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        String value = source.value;
        return this.index < value.length();
    }

    @Override
    public final Object next() {
        String value = source.value;
        int current = this.index;
        if (current < value.length()) {
            this.index = current + 1;
            String position = String.valueOf(current);
            return new StringValue(position);
        }
        // Past the end, next reports through IllegalStateReporter and returns null if that call
        // returns.
        IllegalStateReporter.report();
        return null;
    }
}
