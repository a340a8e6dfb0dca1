/*
 * Holds two shared atomic counters, each created with the value zero.
 */
package unnamed;

public final class Defaults {
    public static final AtomicCounter zeroCounter = AtomicFlags.newCounter(0);
    public static final AtomicCounter zeroCounterAlt = AtomicFlags.newCounter(0);
}
