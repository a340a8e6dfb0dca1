/*
 * A BaseRecord variant whose string form is fixed as FontFamily.Default.
 */
package unnamed;

public final class DefaultFontFamily extends BaseRecord {
    @Override
    public final String toString() {
        return "FontFamily.Default";
    }
}
