package unnamed;

public final class ArgumentChecks {
    public static void throwIllegalArgument(Object value, String prefix) {
        // Always throws. The message is prefix, then value, then a period; for example "Bad id: 5.".
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).append('.').toString());
    }
}
