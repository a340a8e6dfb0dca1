/*
 * Supplier that returns the same stored value on every create() call; equality and hashing follow
 * that value.
 */
package unnamed;

public final class Identifier extends Supplier {

    public final Object value;

    public Identifier(Object value) {
        this.value = value;
    }

    @Override
    public final Object create() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Supplier) {
            // Any Supplier counts, not only Identifier; its create() is called to get the value to
            // compare.
            return value.equals(((Supplier) obj).create());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value throws here, as it does in equals.
        return value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + value + "}";
    }
}
