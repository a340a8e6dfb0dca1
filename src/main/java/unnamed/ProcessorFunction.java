/*
 * Function1 that inserts the captured PtsRecord array through the owner's insertAdapter on the
 * DatabaseConnection it receives, returning the adapter's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProcessorFunction implements Function1 {
    public final PtsDao owner;
    public final PtsRecord[] handlers;

    public ProcessorFunction(PtsDao processorDao, PtsRecord[] processorApiModels) {
        this.owner = processorDao;
        this.handlers = processorApiModels;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        return this.owner.insertAdapter.insert(connection, this.handlers);
    }
}
