/*
 * Singleton whose getEnabled boxes the result of the global condition checks' isAvailable into a
 * Boolean on each call.
 */
package unnamed;

public final class FlagProvider implements ValueProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object getEnabled() {
        ConditionChecks checks = (ConditionChecks) Globals.defaults.checks.conditions;
        boolean enabled = checks.isAvailable();
        return new Boolean(enabled);
    }
}
