/*
 * A rule that matches when the config's fine section is enabled, has a fixed priority of 5, and
 * evaluates to the negation of a Boolean value.
 */
package unnamed;

public final class FineFilter
extends BooleanRuleBase {
    public final int priority;

    public FineFilter(RuleSource source) {
        super(source);
        this.priority = 5;
    }

    @Override
    public final boolean matches(ConfigSnapshot config) {
        return config.fine.enabled;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean evaluate(Object value) {
        // A null or non-Boolean value throws here instead of evaluating.
        return !(Boolean) value;
    }
}
