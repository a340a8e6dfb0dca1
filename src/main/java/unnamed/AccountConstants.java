/*
 * Declares DEFAULT as a static constant set to zero in a static initializer.
 */
package unnamed;

public final class AccountConstants extends ApiOptionSet.AccountOptions {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }
}
