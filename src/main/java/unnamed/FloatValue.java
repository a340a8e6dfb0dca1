/*
 * Mutable holder for a single float ratio, with no behavior.
 */
package unnamed;

public final class FloatValue {

  public float ratio;
}
