/*
 * Maps each emitted PassportEntity list to Passport objects, keeping their order, and emits the
 * new list downstream; an empty list is passed on empty.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Passport

internal class PassportMappingCollector(
    private val downstream: FlowCollector<List<Passport>>
) : FlowCollector<List<PassportEntity>> {
    override suspend fun emit(value: List<PassportEntity>) {
        downstream.emit(value.map(::Passport))
    }
}
