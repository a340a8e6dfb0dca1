/*
 * Holds a SourceItem; the constructor reads its title once and discards the result.
 */
package unnamed;

public final class DisposableHolder {

    public final SourceItem disposable;

    public DisposableHolder(SourceItem disposable) {
        this.disposable = disposable;
        disposable.getTitle();
    }

    public DisposableHolder() {
        throw null;
    }
}
