package unnamed;

/**
 * Utils about application verification.
 */
public final class VerificationUtils {

    /**
     * Shared logger for verification messages, tagged with this fixed string.
     */
    public static final TagLogger LOGGER = new TagLogger("PhoneskyVerificationUtils");
}
