/*
 * Declares one method that dispatches a keyed value to a target.
 */
package unnamed;

public interface EventDispatcher2 {
    void dispatch(NamedKey key, Object value, DispatchTarget target);
}
