/*
 * No-argument Kotlin callback that removes the given ActivityTask from its owner's backend when
 * invoked, then returns Unit as a Kotlin () -> Unit expects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearTaskAction implements Function0 {
    public final WindowLayoutTracker2 owner;
    public final ActivityTask task;

    public ClearTaskAction(WindowLayoutTracker2 owner, ActivityTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        this.owner.backend.clear(task);
        return Unit.INSTANCE;
    }
}
