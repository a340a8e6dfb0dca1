/*
 * Provides, as a ValueProvider, whether the boolean flag set held by the BooleanFlags supplier is
 * enabled, read fresh on each get.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider implements ValueProvider {

	public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

	@Override
	public final Object get() {
		List defaults = FlagDefaults.VALUES;
		return ((BooleanFlagValues) BooleanFlags.INSTANCE.supplier.value).isEnabled();
	}
}
