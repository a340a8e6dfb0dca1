/*
 * Supplies a ProcessStartListener implementation with no members of its own.
 */
package unnamed;

public final class EmptyInterfaceImpl implements ProcessStartListener {
    public EmptyInterfaceImpl() {
    }
}
