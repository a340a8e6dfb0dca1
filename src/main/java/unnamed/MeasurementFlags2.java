/*
 * Provides two experiment-reporting switches built once in the static initializer from the shared
 * measurement flag factory, each with a default of true. Each accessor reads the flag's current
 * value at call time and unboxes it to a boolean, so the answer can change between calls without a
 * new instance.
 */
package unnamed;

public final class MeasurementFlags2 implements ExperimentFlags {
    @Deprecated
    public static final BooleanFlag passthroughExperimentFlag;
    @Deprecated
    public static final BooleanFlag phenotypeExperimentFlag;

    static {
        // Both flags come from one factory, so they share its configuration source.
        FlagFactory factory = MeasurementFlagConfig.flagFactory;
        passthroughExperimentFlag = factory.createFlag("measurement.experiment.enable_passthrough_experiment_reporting", true);
        phenotypeExperimentFlag = factory.createFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }

    @Override // unnamed.ExperimentFlags
    public final boolean passthroughEnabled() {
        return ((Boolean) passthroughExperimentFlag.get()).booleanValue();
    }

    @Override // unnamed.ExperimentFlags
    public final boolean phenotypeEnabled() {
        return ((Boolean) phenotypeExperimentFlag.get()).booleanValue();
    }
}
