/*
 * Holds a constant array of three integers, in the order 13, 15, 14.
 */
package unnamed;

public final class ViewIdsHolder {
    public static final int[] ids = {13, 15, 14};
}
