/*
 * Each collect starts a fresh collection of upstream, wrapping the new collector in a
 * DlMappingCollector so every list arrives mapped to Dl.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.common.entities.Dl

internal class DlMappingFlow(private val upstream: Flow<List<DlEntity>>) : Flow<List<Dl>> {
  override suspend fun collect(collector: FlowCollector<List<Dl>>): Unit =
      upstream.collect(DlMappingCollector(collector))
}
