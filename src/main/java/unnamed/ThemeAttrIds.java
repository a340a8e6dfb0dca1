/*
 * Shared table of nine fixed int ids in a set order.
 */
package unnamed;

public final class ThemeAttrIds {

    public static final int[] ATTR_IDS = {2130968578, 2130968938, 2130968939, 2130968940, 2130969047, 2130969312,
            2130969849, 2130970079, 2130970274};
}
