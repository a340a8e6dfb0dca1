package unnamed

import kotlinx.coroutines.flow.Flow as k84
import kotlinx.coroutines.flow.FlowCollector as l84
import ru.syredex.android.profile.entities.Passport

/**
 * Each upstream list reaches the collector with every element converted to Passport.
 */
internal class PassportMapFlow(
    private val upstream: k84<List<PassportEntity>>
) : k84<List<Passport>> {
    override suspend fun collect(collector: l84<List<Passport>>) {
        upstream.collect(PassportMappingCollector(collector))
    }
}
