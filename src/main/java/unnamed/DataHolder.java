/*
 * Immutable holder for one BackendApi reference supplied at construction.
 */
package unnamed;

public final class DataHolder {
    public final BackendApi source;

    public DataHolder(BackendApi source) {
        this.source = source;
    }
}
