/*
 * Holds one new, empty HashMap of parameters per instance; the field is final and is never
 * replaced.
 */
package unnamed;

import java.util.HashMap;

public final class ParameterMap {
    public final HashMap params;

    public ParameterMap() {
        this.params = new HashMap<>();
    }
}
