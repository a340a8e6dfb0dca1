/*
 * Converts each emitted DlEntity list into a Dl list with the Dl constructor and forwards it to
 * downstream in the same emit call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Dl

internal class DlMappingCollector(
  private val downstream: FlowCollector<List<Dl>>
) : FlowCollector<List<DlEntity>> {
  override suspend fun emit(value: List<DlEntity>): Unit {
    val driverLicenses = value.map(::Dl)
    downstream.emit(driverLicenses)
  }
}
