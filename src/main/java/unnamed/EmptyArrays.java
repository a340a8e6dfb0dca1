package unnamed;

public final class EmptyArrays {
    /** An empty array of ints. */
    public static final int[] EMPTY_INTS = {};
}
