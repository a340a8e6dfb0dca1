package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.entities.Tax

internal class UpdateTaxesCoroutine(private val taxes: List<Tax>, private val model: TaxSyncModel) {

    suspend fun run() {
        // Runs the update in the context held by model.lazyHelper.
        withContext(model.lazyHelper.value) {
            UpdateTaxesInnerCoroutine(model, taxes).run()
        }
    }

    class UpdateTaxesInnerCoroutine(private val model: TaxSyncModel, private val taxes: List<Tax>) {

        suspend fun run() {
            val db = model.database
            val currentTaxes = db.getRoadDao().getAll()
            // Taxes with a zero or negative amount are dropped and never stored.
            val validated = taxes.filter { it.amount > 0 }
            val validatedIds = validated.map { it.id }
            val delete = currentTaxes.filter { it.id !in validatedIds }.map { it.documentEntity }
            // Covers stored taxes missing from the new list, plus any sharing their document.
            // Their ids go to upsert (which deletes them) before the table is updated.
            val oldTaxes = currentTaxes.filter { it.documentEntity in delete }

            db.getRoadDao().upsert(oldTaxes.map { it.id })
            db.getRoadDao().replaceAll(validated.map { it.toDomain() })
        }
    }
}
