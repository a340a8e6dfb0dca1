/*
 * Value-like marker: every PoliteMarker equals every other, all of them share one hash code, and
 * each prints as "Polite".
 */
package unnamed;

public final class PoliteMarker {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PoliteMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Polite";
    }
}
