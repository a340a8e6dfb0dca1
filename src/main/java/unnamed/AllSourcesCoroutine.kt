/*
 * Starts three database loads at once for INN, passport and SNILS records, waits for all of them,
 * then merges them on the default dispatcher into one map from record number to display name. Each
 * fetch helper launches an async child in the caller's scope, so all three loads are already
 * running before the first await.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils

class AllSourcesCoroutine(val taxStorage: TaxStorage) {

    suspend fun CoroutineScope.getAllSources(): Map<String, String> {
        val innFromSupabaseDeferred: Deferred<List<FNS>> = fetchInnFromSupabase()

        val passportFromSupabaseDeferred: Deferred<List<PassportEntity>> = fetchPassportFromSupabase()

        val snilsFromSupabaseDeferred: Deferred<List<FTS>> = fetchSnilsFromSupabase()

        val innFromSupabase = innFromSupabaseDeferred.await()
        val passportFromSupabase = passportFromSupabaseDeferred.await()
        val snilsFromSupabase = snilsFromSupabaseDeferred.await()

        return withContext(taxStorage.dispatchers.default()) {
            // The plus operator lets later maps win on a duplicate key, so a passport number equal
            // to an INN number replaces that entry, and SNILS overrides both.
            innFromSupabase.associate { it.number to Inn(it).displayName } + passportFromSupabase
                .associate { it.number to Passport(it).displayName } + snilsFromSupabase
                .associate { it.number to Snils(it).displayName }
        }
    }

    private suspend fun CoroutineScope.fetchInnFromSupabase() = async {
        taxStorage.database.innDao().loadAll()
    }

    private suspend fun CoroutineScope.fetchPassportFromSupabase() = async {
        taxStorage.database.passportDao().loadAll()
    }

    private suspend fun CoroutineScope.fetchSnilsFromSupabase() = async {
        taxStorage.database.snilsDao().loadLocalItems()
    }
}
