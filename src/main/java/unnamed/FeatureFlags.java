/*
 * Holds two process-wide boolean flags, both false until a caller sets them atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureFlags {

   public static final AtomicBoolean initialized = new AtomicBoolean(false);

   public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
