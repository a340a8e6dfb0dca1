/*
 * Declares an empty marker interface nested inside an otherwise empty interface.
 */
package unnamed;

public interface Marked {
    interface Marker {}
}
