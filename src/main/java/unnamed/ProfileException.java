/*
 * BaseException subtype for profile errors, built from a message only.
 */
package unnamed;

public final class ProfileException extends BaseException {
    public ProfileException(String message) {
        super(message);
    }
}
