/*
 * Holds two composable lambdas built once in the static initializer, and a singleton whose provide
 * method returns the supplier's current value as an Integer.
 */
package unnamed;

import java.util.List;

public final class ExperimentFlags implements ValueProvider {
    public static final ComposableLambda FLAG_ONE;
    public static final ComposableLambda FLAG_TWO;
    public static final ExperimentFlags INSTANCE;

    @Override // unnamed.ValueProvider
    public Object provide() {
        List defaults = FlagDefaults.DEFAULTS;
        // The supplier's long is narrowed to int, so values outside the int range wrap around.
        return Integer.valueOf((int) LazyHolder.supplier.get().asLong());
    }

    static {
        ComposerLambda composerLambda = new ComposerLambda();
        FLAG_ONE = new ComposableLambda(954879418, false, composerLambda);
        SecondComposerLambda secondComposerLambda = new SecondComposerLambda();
        FLAG_TWO = new ComposableLambda(1918065384, false, secondComposerLambda);
        INSTANCE = new ExperimentFlags();
    }
}
