/*
 * Casts the input to NumberText and parses its string() form with Double.valueOf, so text that is
 * not a valid number throws NumberFormatException.
 */
package unnamed;

public final class DoubleParser implements Converter3 {
    public static final DoubleParser INSTANCE = new DoubleParser();

    @Override
    public final Object convert(Object obj) {
        NumberText numberText = (NumberText) obj;
        return Double.valueOf(numberText.string());
    }
}
