/*
 * Class whose equals and hashCode both always throw NullPointerException when called.
 */
package unnamed;

public final class AbstractPlaceholder {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
