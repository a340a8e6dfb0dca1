/*
 * Three shared default ColorToken instances, primary, secondary and tertiary, created once when
 * Defaults initializes.
 */
package unnamed;

public interface ColorTokens {

    final class Defaults {

        public static final ColorToken primary = new ColorToken();

        public static final ColorToken secondary = new ColorToken();

        public static final ColorToken tertiary = new ColorToken();
    }
}
