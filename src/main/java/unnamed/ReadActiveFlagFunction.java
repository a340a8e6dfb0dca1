/*
 * Function that reports an owner's active flag, reading it under the owner's lock so it sees the
 * latest write made under that lock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadActiveFlagFunction implements Function1<Unit, Boolean> {
    public final ActiveFlagOwner target;

    public ReadActiveFlagFunction(ActiveFlagOwner activeFlagOwner) {
        this.target = activeFlagOwner;
    }

    @Override
    public Boolean invoke(Unit unit) {
        // getClass() on a null argument throws NullPointerException, so a null Unit is rejected.
        unit.getClass();
        ActiveFlagOwner activeFlagOwner = this.target;
        boolean isActive;
        synchronized (activeFlagOwner.lock) {
            isActive = activeFlagOwner.active;
        }
        return isActive;
    }
}
