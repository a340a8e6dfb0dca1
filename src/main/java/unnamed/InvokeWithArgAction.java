/*
 * Adapts a one-argument action into a Kotlin Function0 by capturing the action and its argument.
 * invoke() calls the action once and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeWithArgAction implements Function0 {
    public final ArgumentAction action;
    public final ActionArgument argument;
    public InvokeWithArgAction(ArgumentAction argumentAction, ActionArgument actionArgument) {
        action = argumentAction;
        argument = actionArgument;
    }

    @Override
    public final Object invoke() {
        action.invoke(argument);
        return Unit.INSTANCE;
    }
}
