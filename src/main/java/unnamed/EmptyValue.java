/*
 * Both equals and hashCode throw a NullPointerException on every call.
 */
package unnamed;

public final class EmptyValue {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
