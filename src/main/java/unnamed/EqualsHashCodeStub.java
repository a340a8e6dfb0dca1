/*
 * Instances cannot be compared or hashed, because equals and hashCode each throw
 * NullPointerException.
 */
package unnamed;

public final class EqualsHashCodeStub {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
