/*
 * Stores a ComponentOption built from the key and default under Configurable.class in the
 * builder's property map, creating the map if needed. It then returns a PropertyDescriptor with
 * the builder's name and an unmodifiable copy of the map, so later builder changes do not reach
 * it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigBuilder {

    public static PropertyDescriptor withEntry(int keyObject, OptionDefault optionDefault, PropertyDescriptor.Builder builder) {
        ComponentOption entry = new ComponentOption(keyObject, optionDefault);
        if (builder.properties == null) {
            builder.properties = new HashMap();
        }
        builder.properties.put(Configurable.class, entry);
        Map frozenProperties = builder.properties == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap(builder.properties));
        return new PropertyDescriptor(builder.name, frozenProperties);
    }
}
