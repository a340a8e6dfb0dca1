/*
 * Final class with no fields that overrides equals and hashCode.
 */
package unnamed;

public final class Stub {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
