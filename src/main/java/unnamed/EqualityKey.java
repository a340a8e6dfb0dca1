/*
 * A KeyContainer.Key that overrides equals and hashCode together.
 */
package unnamed;

public final class EqualityKey implements KeyContainer.Key {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
