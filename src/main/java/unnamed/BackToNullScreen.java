/*
 * Value-like marker whose instances all compare equal, share hash code zero and print as a step
 * back with no target screen.
 */
package unnamed;

public final class BackToNullScreen implements Marker3 {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BackToNullScreen);
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "BackTo(screen=null)";
    }
}
