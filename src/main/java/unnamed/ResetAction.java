/*
 * No-argument lambda that hands its stored target to the owner's draw callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0<Unit> {
    public final ComposeDrawOwner owner;
    public final ResetTarget argument;

    public ResetAction(ComposeDrawOwner composeDrawOwner, ResetTarget resetTarget) {
        super(0);
        this.owner = composeDrawOwner;
        this.argument = resetTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The callback is read at call time, so a callback replaced after construction is the one
        // used.
        this.owner.drawCallback.invoke(this.argument);
        return Unit.INSTANCE;
    }
}
