/*
 * Gives DefaultSessions.DEFAULT as the context unless an implementing class overrides
 * provideDefaultContext.
 */
package unnamed;

public interface DefaultContextProvider extends LifecycleCallbacks {

    public default BaseSession provideDefaultContext() {
        return DefaultSessions.DEFAULT;
    }
}
