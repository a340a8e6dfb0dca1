/*
 * Holds one shared TagLogger constant created with a fixed tag string.
 */
package unnamed;

public final class VerificationLogger {
    public static final TagLogger LOGGER = new TagLogger("PhoneskyVerificationUtils");
}
