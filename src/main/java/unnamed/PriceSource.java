/*
 * Adds a getValue accessor, returning an untyped Object, to lifecycle callbacks.
 */
package unnamed;

public interface PriceSource extends LifecycleCallbacks {
    Object getValue();
}
