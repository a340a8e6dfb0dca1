/*
 * Static helpers. addPair adds two sort specs to the matcher in order, both with the default
 * option. throwWithMessage always throws a RuntimeException whose text is the message followed by
 * the argument.
 */
package unnamed;

public final class OrderClauses {
    public static void addPair(SortSpec.Column column, SortSpec.Order order, PermutationMatcher matcher, SortSpec.Column column2, SortSpec.Order order2) {
        SortOption option = SortSpec.DEFAULT_OPTION;
        matcher.addItem(SortSpec.Companion.of(column, order, option));
        matcher.addItem(SortSpec.Companion.of(column2, order2, option));
    }

    public static void throwWithMessage(Object arg, String message) {
        throw new RuntimeException(new StringBuilder(message).append(arg).toString());
    }
}
