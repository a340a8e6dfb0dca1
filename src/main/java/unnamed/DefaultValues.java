package unnamed;

/**
 * DEFAULT_VALUE is always 0. Loading this class also loads ModeFlags.
 */
public final class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field initializes ModeFlags
        int flags = ModeFlags.value;
    }
}
