/*
 * Builds one combined flow from the database's taxes, tax documents and tax payments DAOs; each
 * observeAll stream is wrapped in its own flow type, and Flows.combine merges the three through a
 * CombineTaxesBlock.
 */
package unnamed;

import ru.syredex.android.common.database.Database;
import kotlinx.coroutines.flow.Flow;

public final class DatabaseFlowBuilder {
    public final Database database;
    public final TaxSyncModel settingsStore;

    public DatabaseFlowBuilder(Database database, TaxSyncModel taxSyncModel) {
        this.database = database;
        this.settingsStore = taxSyncModel;
    }

    /**
     * Each call asks the DAOs for new observations and builds a new combined flow rather than
     * returning a cached one.
     */
    public final CombinedFlow observe() {
        Database database = this.database;
        Flow taxes = database.taxesDao().observeAll();
        TaxesFlow taxesFlow = new TaxesFlow(taxes);
        Flow documents = database.taxDocumentsDao().observeAll();
        TaxDocumentsFlow documentsFlow = new TaxDocumentsFlow(documents);
        Flow payments = database.taxPaymentsDao().observeAll();
        return Flows.combine(taxesFlow, documentsFlow, new TaxPaymentsFlow(payments), new CombineTaxesBlock(4, null));
    }
}
