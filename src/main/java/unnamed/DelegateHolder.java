/*
 * Holds one Delegate; checkDelegate throws a NullPointerException when that delegate is null.
 */
package unnamed;

public final class DelegateHolder {
    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public final void checkDelegate() {
        if (this.delegate == null) {
            throw null;
        }
    }
}
