/*
 * Holds a LinkedHashMap of entries, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

@KeepInstance
public final class OrderedRegistry {
	public final LinkedHashMap entries = new LinkedHashMap();
}
