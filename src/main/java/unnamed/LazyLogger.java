/*
 * Looks up a java.util.logging Logger by the target class name on first use and caches it for
 * later calls.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {

  public final String name;
  public final Object lock = new Object();

  /**
   * Volatile, so the unlocked first check sees a fully published logger.
   */
  public volatile Logger logger;

  public LazyLogger(Class<?> target) {
    name = target.getName();
  }

  public final Logger getLogger() {
    Logger existing = logger;
    if (existing != null) {
      return existing;
    }
    synchronized (lock) {
      // Checked again under the lock, so concurrent first calls create and store the logger only
      // once.
      existing = logger;
      if (existing != null) {
        return existing;
      }
      return logger = Logger.getLogger(name);
    }
  }
}
