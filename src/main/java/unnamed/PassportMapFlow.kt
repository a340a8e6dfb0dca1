/*
 * Turns each upstream list of PassportEntity into a list of Passport by wrapping every collector
 * in a PassportMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Passport

internal class PassportMapFlow(
    private val upstream: Flow<List<PassportEntity>>
) : Flow<List<Passport>> {
    override suspend fun collect(collector: FlowCollector<List<Passport>>) {
        upstream.collect(PassportMappingCollector(collector))
    }
}
