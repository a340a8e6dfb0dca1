/*
 * Function1 that receives a DatabaseConnection and inserts the captured PolicyEntity array on it
 * through dao.insertAdapter, returning whatever that insert returns; the array is held by
 * reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModelQueryFunction implements Function1 {
    public final PolicyDao_Impl dao;
    public final PolicyEntity[] entities;

    public ModelQueryFunction(PolicyDao_Impl dao, PolicyEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        return dao.insertAdapter.insert(connection, entities);
    }
}
