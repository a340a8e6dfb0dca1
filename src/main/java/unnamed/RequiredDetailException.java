/*
 * Checked exception; the constructors that take a message also pass it to vm8.f with a
 * must-not-be-empty text, and the no-arg one skips that.
 */
package unnamed;

public class RequiredDetailException extends Exception {
    public RequiredDetailException() {}

    public RequiredDetailException(String detailMessage) {
        super(detailMessage);
        vm8.f(detailMessage, "Detail message must not be empty");
    }

    public RequiredDetailException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        vm8.f(detailMessage, "Detail message must not be empty");
    }
}
