/*
 * Both equals and hashCode throw NullPointerException, so instances can't be compared or used as
 * hash keys.
 */
package unnamed;

public final class SentinelObject {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
