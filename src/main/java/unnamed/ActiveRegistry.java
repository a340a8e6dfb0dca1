/*
 * Exposes one static, insertion-ordered set that every caller shares.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ActiveRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet<>();
}
