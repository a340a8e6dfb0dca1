/*
 * Feature initialization that checks the host's task executor and then prepares it.
 */
package unnamed;

public class AnalyticsFeature extends FeatureHolder {
    public AnalyticsFeature(AppMeasurement appMeasurementSdk) {
        super(appMeasurementSdk);
    }

    @Override
    public final void onInitialize() {
        TaskExecutor2 taskExecutor2 = host.taskExecutor;
        // Checked first; prepare() is reached only if this returns normally.
        AppMeasurement.requireInitialized(taskExecutor2);
        taskExecutor2.prepare();
    }
}
