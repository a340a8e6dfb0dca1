/*
 * Holds one PresenterDelegate in a final field set at construction.
 */
package unnamed;

public final class PresenterHolder {
    public final PresenterDelegate delegate;

    public PresenterHolder(PresenterDelegate value) {
        this.delegate = value;
    }
}
