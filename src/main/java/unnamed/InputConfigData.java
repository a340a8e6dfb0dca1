/*
 * An immutable value of three ints, width, height and format, compared field by field.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InputConfigData)) {
            return false;
        }
        InputConfigData other = (InputConfigData) o;
        if (width != other.width) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        return format == other.format;
    }

    @Override
    public final int hashCode() {
        // hashCode reads only the three fields that equals compares, so equal values always hash
        // alike; width times 31 is combined with height through HashCodes.accumulate, and then
        // format is added.
        int result = Integer.hashCode(this.width) * 31;
        int combined = HashCodes.accumulate(height, result, 31);
        return Integer.hashCode(format) + combined;
    }

    @Override
    public final String toString() {
        // Builds text of the form InputConfigData(width=…, height=…, format=…), with
        // StringHelpers.appendLast given the format and the closing parenthesis.
        return StringHelpers.appendLast(new StringBuilder("InputConfigData(width=").append(width).append(", height=").append(height)
                .append(", format="), format, ')');
    }
}
