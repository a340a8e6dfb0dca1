/*
 * Holds a mutable int location where Integer.MIN_VALUE means no location. hasLocation is false
 * only for that value, so 0 and negative values count as locations.
 */
package unnamed;

public final class LocationHolder {
    public int location;

    public LocationHolder(int location) {
        this.location = location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
