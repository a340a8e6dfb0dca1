/*
 * Restarts the model's sync unless one is already running. It does so at once when force is set,
 * and otherwise only when waitForTaxUpdate, run on the model.lazyHelper context, returns true.
 */
package unnamed

import kotlinx.coroutines.withContext

class TaxSyncRefresh(private val model: TaxSyncModel, private val force: Boolean, private val showErrors: Boolean) {

    suspend fun execute() {
        if (model.syncing) return
        if (force) {
            model.restartSync(showErrors)
        } else {
            val hasUpdate = withContext(model.lazyHelper.value) {
                waitForTaxUpdate(model)
            }
            if (hasUpdate) {
                model.restartSync(showErrors)
            }
        }
    }

}
