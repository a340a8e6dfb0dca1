/*
 * Both equality and hashing throw a NullPointerException on every call.
 */
package unnamed;

public final class EmptyKey {

    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
