/*
 * Instances throw NullPointerException from equals and from hashCode on every call.
 */
package unnamed;

public final class NoOpKey {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
