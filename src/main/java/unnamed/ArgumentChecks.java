package unnamed;

public final class ArgumentChecks {
    public static void throwIllegalArgument(Object obj, String str) {
        // Always throws. The message is str, then obj, then a period; for example "Bad id: 5.".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append('.').toString());
    }
}
