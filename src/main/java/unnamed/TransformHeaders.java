/*
 * Builds a "transform=" value from a TransformList, joined by a Joiner created with "+" as
 * separator, or returns null when the list is empty.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TransformHeaders {
    public static final Pattern wordPattern = Pattern.compile("(\\w+).*");

    public static String joinTransform(TransformList transforms) {
        // An empty list gives null rather than "transform=" with nothing after it.
        if (transforms.isEmpty()) {
            return null;
        }
        Joiner joiner = new Joiner("+");
        ReadOnlyList.Iter iterator = transforms.listIterator(0);
        StringBuilder sb = new StringBuilder();
        joiner.appendTo(sb, iterator);
        return "transform=" + ((Object) sb);
    }
}
