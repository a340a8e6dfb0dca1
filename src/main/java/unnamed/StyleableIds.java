/*
 * Shared two-element int array; callers can change its entries because arrays are mutable.
 */
package unnamed;

public final class StyleableIds {

    public static final int[] attrs = {2130969311, 2130969827};
}
