/*
 * Value type for an output, compared and hashed by its integer id alone.
 */
package unnamed;

public final class OutputId {
    @Override
    public final boolean equals(Object other) {
        if (other instanceof OutputId) {
            // Two ids are equal when their numbers match, and hashCode is based on that same
            // number.
            return this.id == ((OutputId) other).id;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        // The label is built from the prefix and the id.
        return IndexedFactory.appendIndex(this.id, "Output-");
    }
    public final int id;

    public OutputId(int id) {
        this.id = id;
    }
}
