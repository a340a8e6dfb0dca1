/*
 * Function1 that forwards its single argument, along with a fixed rx9 argument, to one of two
 * target types and returns Unit. The kind given at construction picks the branch, and the target
 * must be of the type that branch casts to.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction implements Function1 {
    /**
     * 0 selects the w4b branch; every other value, not just 1, selects the f5c branch.
     */
    public final int kind;
    public final Object target;
    public final rx9 argument;

    public DispatchingFunction(Object target, rx9 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        rx9 argument = this.argument;
        Object target = this.target;
        // kind selects the type of the target that receives the argument and the value
        switch (kind) {
            case 0:
                {
                    w4b owner = (w4b) target;
                    si6 value = (si6) obj;
                    // A null value throws NullPointerException before the target method is
                    // reached.
                    value.getClass();
                    owner.o(argument, value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // If kind and the target's real type disagree, this cast throws
                    // ClassCastException.
                    f5c owner = (f5c) target;
                    si6 value = (si6) obj;
                    value.getClass();
                    owner.s(argument, value);
                    return Unit.INSTANCE;
                }
        }
    }
}
