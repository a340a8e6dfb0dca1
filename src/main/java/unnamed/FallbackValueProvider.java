/*
 * Supplies a fallback value that stays null unless an implementer overrides it.
 */
package unnamed;

public interface FallbackValueProvider {

	default Object defaultValue() {
		return null;
	}
}
