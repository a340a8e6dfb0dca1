/*
 * Turns each emitted list of passport entities into a list of passports, one per entity in order,
 * and passes it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.profile.entities.Passport

class PassportsMapCollector(
    private val downstream: FlowCollector<List<Passport>>
) : FlowCollector<List<PassportEntity>> {

    override suspend fun emit(value: List<PassportEntity>) {
        downstream.emit(
            value.map { Passport(it) }
        )
    }
}
