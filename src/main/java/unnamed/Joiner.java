/*
 * Joins items into a StringBuilder with a fixed separator between them, turning each item into
 * text through an overridable conversion.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        this.separator = separator;
    }

    /**
     * The first item is written bare and each later item follows a separator, so nothing leads or
     * trails. Example: a, b, c joined with ", " give "a, b, c", and an empty iterator appends
     * nothing.
     */
    public final void joinTo(StringBuilder dest, Iterator iterator) {
        Appendable sb = dest;
        // The catch is required because sb is typed as Appendable, whose append declares
        // IOException; a StringBuilder does not actually throw it.
        try {
            if (iterator.hasNext()) {
                sb.append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    sb.append((CharSequence) this.separator);
                    sb.append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
            AssertionHelper.fail(e);
        }
    }

    public CharSequence toCharSequence(Object part) {
        // A null item throws NullPointerException, and any items before it stay appended.
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
