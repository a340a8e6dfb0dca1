/*
 * Class with no state whose equals and hashCode both throw when called.
 */
package unnamed;

public final class StubValue {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
