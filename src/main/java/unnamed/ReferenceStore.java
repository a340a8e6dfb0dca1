/*
 * Holds a reference queue and a synchronized set, both created per instance and never replaced.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceStore {
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    public final Set references = Collections.synchronizedSet(new HashSet<>());
}
