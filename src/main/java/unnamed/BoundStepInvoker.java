/*
 * Wraps an owner and a fixed array of steps as a one-argument function: invoke casts its argument
 * to DatabaseConnection, failing with ClassCastException otherwise, and returns whatever
 * owner.delegate.runSteps yields for that connection and the stored steps.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BoundStepInvoker implements Function1 {
    public final OwnerBinder owner;
    public final OrganizationEntity[] steps;

    public BoundStepInvoker(OwnerBinder ownerBinder, OrganizationEntity[] organizationEntities) {
        this.owner = ownerBinder;
        this.steps = organizationEntities;
    }

    @Override
    public final Object invoke(Object object) {
        DatabaseConnection databaseConnection = (DatabaseConnection) object;
        return this.owner.delegate.runSteps(databaseConnection, this.steps);
    }
}
