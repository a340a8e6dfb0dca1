/*
 * Builds strings with StringBuilder. It can join three parts onto an existing builder, or throw a
 * FileNotFoundException whose message is a text followed by a path.
 */
package unnamed;

import java.io.FileNotFoundException;

public final class StringUtils2 {
    public static String joinStrings(StringBuilder builder, String part1, String part2, String part3) {
        // Appends to whatever the builder already holds, so a non-empty builder prefixes the
        // result, and the builder stays modified afterwards.
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        return builder.toString();
    }

    public static void throwFileNotFound(Object path, String message) {
        // Example: message "missing: " and path "a.txt" give "missing: a.txt"; a null path appends
        // "null".
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(path).toString()));
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
