/*
 * Instances cannot be compared or hashed: equals and hashCode each throw NullPointerException.
 */
package unnamed;

public final class NonComparable {

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
