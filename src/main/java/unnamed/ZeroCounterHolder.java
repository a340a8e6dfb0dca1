/*
 * Holds one shared CounterValue, created from AtomicFlags.of(0) at class load.
 */
package unnamed;

public final class ZeroCounterHolder {
  public static final CounterValue ZERO;

  static {
    ZERO = AtomicFlags.of(0);
  }
}
