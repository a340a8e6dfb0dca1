/*
 * Reports readiness, a count and activity; isEnabledByDefault is false unless overridden.
 */
package unnamed;

public interface ReadinessState {

    boolean isReady();

    int getCount();

    boolean isActive();

    default boolean isEnabledByDefault() {
        return false;
    }
}
