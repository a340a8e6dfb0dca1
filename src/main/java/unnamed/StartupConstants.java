/*
 * Holds the constant 0 and reads the clock once when the class loads, throwing the time away.
 */
package unnamed;

public final class StartupConstants {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    System.currentTimeMillis();
  }
}
