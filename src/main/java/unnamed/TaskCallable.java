/*
 * Loads every context from the bundle's store and schedules each one with the bundle's scheduler,
 * passing 1, then returns null as the work's result.
 */
package unnamed;

public final class TaskCallable implements TransactionRunner.Work {
    public final DependencyBundle owner;

    public TaskCallable(DependencyBundle owner) {
        this.owner = owner;
    }

    @Override
    public final Object execute() {
        DependencyBundle bundle = owner;
        for (TokenBuilder context : bundle.store.loadContexts()) {
            bundle.scheduler.schedule(context, 1);
        }
        return null;
    }
}
