package unnamed;

public final class PreconditionsKt2 {
    public static final void fail(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Never returns normally. The Void return type lets callers use it where a value is expected.
     */
    public static final Void failAsVoid(String str) {
        throw new IllegalArgumentException(str);
    }
}
