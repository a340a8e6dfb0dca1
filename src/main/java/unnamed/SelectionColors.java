/*
 * Value object holding two packed color longs, one for the selection handle and one for the
 * selection background, with color-aware equals and toString.
 */
package unnamed;

public final class SelectionColors {

    public final long selectionHandleColor;

    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SelectionColors)) return false;

        SelectionColors other = (SelectionColors) obj;

        long otherhandle = other.selectionHandleColor;
        long thishandle = selectionHandleColor;

        // Colors are compared through ColorUtils2.colorEquals, and the second pair is checked only
        // if the first pair matches.
        if (!ColorUtils2.colorEquals(thishandle, otherhandle)) return false;

        long thisbackgroud = selectionBackgroundColor;

        long otherbackground = other.selectionBackgroundColor;

        return ColorUtils2.colorEquals(thisbackgroud, otherbackground);
    }

    @Override
    public final int hashCode() {
        int ag = ColorUtils2.initMarker;
        ColorConstants.Companion color = ColorConstants.Companion;
        // Combines the two field hashes as 31 times the handle hash plus the background hash; for
        // hashes 2 and 5 that gives 31*2+5 = 67, and larger values wrap on int overflow.
        int hashHandle = Long.hashCode(selectionHandleColor) * 31;
        return hashHandle + Long.hashCode(selectionBackgroundColor);
    }

    @Override
    public final String toString() {
        long handle = selectionHandleColor;

        // Each color is printed through ColorUtils2.toColorString rather than as a raw long.
        String color = ColorUtils2.toColorString(handle);

        long background = selectionBackgroundColor;

        String colorbg = ColorUtils2.toColorString(background);

        return "SelectionColors(selectionHandleColor=" + color + ", selectionBackgroundColor=" + colorbg + ")";
    }

}
