/*
 * Holds the ids of twenty chip theme attributes in one int array, listed in alphabetical order of
 * their names. Any value read by its position in this array depends on that order, so inserting or
 * reordering an entry shifts every later position.
 */
package unnamed;

public final class AttrIdsHolder {
    public static final int[] attrIds = {
            R.attr.cth_chipBackgroundColor,
            R.attr.cth_chipBackgroundReadonlyColor,
            R.attr.cth_chipCheckColor,
            R.attr.cth_chipCornerRadius,
            R.attr.cth_chipErrorBackgroundColor,
            R.attr.cth_chipErrorBackgroundReadonlyColor,
            R.attr.cth_chipErrorCheckColor,
            R.attr.cth_chipErrorIcon,
            R.attr.cth_chipIcon,
            R.attr.cth_chipIconColor,
            R.attr.cth_chipIconReadonlyColor,
            R.attr.cth_chipSelectedBackgroundColor,
            R.attr.cth_chipStrokeColor,
            R.attr.cth_chipStrokeWidth,
            R.attr.cth_chipSuccessBackgroundColor,
            R.attr.cth_chipSuccessBackgroundReadonlyColor,
            R.attr.cth_chipSuccessCheckColor,
            R.attr.cth_chipSuccessIcon,
            R.attr.cth_chipTextColor,
            R.attr.cth_chipTextReadonlyColor
    };
}
