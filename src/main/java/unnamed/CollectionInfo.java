/*
 * Value type whose instances all compare equal, hash to 0 (0 * 31 + 0) and print as zero rows and
 * zero columns.
 */
package unnamed;

public final class CollectionInfo {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CollectionInfo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) * 31 + Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=0, columnCount=0)";
    }
}
