package unnamed;

public final class ArgumentErrors2 {
    public static void throwIllegalArgument(String str, float f) {
        throw new IllegalArgumentException(new StringBuilder(str).append(f).toString());
    }
}
