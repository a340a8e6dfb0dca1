package unnamed

import kotlinx.coroutines.flow.Flow as k84
import kotlinx.coroutines.flow.FlowCollector as l84
import ru.syredex.android.profile.entities.Passport

internal class PassportMappingCollector(
    private val downstream: l84<List<Passport>>
) : l84<List<PassportEntity>> {
    override suspend fun emit(value: List<PassportEntity>) {
        // An empty list passes through as an empty list.
        downstream.emit(value.map(::Passport))
    }
}
