/*
 * Rule with fixed priority 6 that applies to work specs whose constraints are marked required, and
 * accepts a value only when it is Boolean false.
 */
package unnamed;

public final class InvertedBooleanRule extends BooleanRuleBase {
    public final int priority;

    public InvertedBooleanRule(LinkedNode2<WorkSpecRef> linkedData2) {
        super(linkedData2);
        this.priority = 6;
    }

    public final boolean isEnabledIn(WorkSpecRef workSpecRef) {
        return workSpecRef.constraints.isRequired;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean accepts(Object obj) {
        return !((Boolean) obj).booleanValue();
    }
}
