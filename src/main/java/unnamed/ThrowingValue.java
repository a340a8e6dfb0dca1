/*
 * Any call to equals or hashCode ends in a NullPointerException, because throwing null raises one.
 */
package unnamed;

public final class ThrowingValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
