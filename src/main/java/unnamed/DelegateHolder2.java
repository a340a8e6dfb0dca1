/*
 * Holds one HolderDelegate reference that is set at construction and never reassigned.
 */
package unnamed;

public final class DelegateHolder2 {
    public final HolderDelegate delegate;

    public DelegateHolder2(HolderDelegate holderDelegate) {
        this.delegate = holderDelegate;
    }
}
