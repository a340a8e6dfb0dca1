/*
 * Config entry keyed by the performance-collection-deactivated flag name; instance2 is a static
 * slot that nothing here assigns.
 */
package unnamed;

public final class PerformanceDeactivatedHolder extends BaseSession {
    public static PerformanceDeactivatedHolder instance2;

    public PerformanceDeactivatedHolder() {
        super(0);
    }

    @Override // unnamed.BaseSession
    public final String getConfigName() {
        return "firebase_performance_collection_deactivated";
    }
}
