package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Passport

/**
 * A [Flow] of passports mapping the same passports entries to entities.
 */
class PassportsMapFlow(
    private val upstream: Flow<List<PassportEntity>>
) : Flow<List<Passport>> {

    /**
     * Every upstream list is turned into a new list of Passport, one per emission.
     */
    override suspend fun collect(collector: FlowCollector<List<Passport>>) {
        upstream.collect(PassportsMapCollector(collector))
    }
}
