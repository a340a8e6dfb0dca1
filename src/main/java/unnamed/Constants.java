package unnamed;

public final class Constants {
    /**
     * Always zero; the static block also reads ModeFlags.NONE.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Reading the field makes sure ModeFlags is initialized
        int modeFlagsNone = ModeFlags.NONE;
    }
}
