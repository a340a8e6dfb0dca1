package unnamed;

public final class Preconditions4 {
    public static final Void fail(String str) {
        throw new IllegalStateException(str);
    }

    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void illegalState(String str) {
        throw new IllegalStateException(str);
    }
}
