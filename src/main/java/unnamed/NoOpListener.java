/*
 * Event dispatcher that ignores every event it receives.
 */
package unnamed;

public final class NoOpListener implements EventDispatcher2 {
    @Override
    public final void dispatch(NamedKey eventCode, Object eventValue, DispatchContext context) {
    }
}
