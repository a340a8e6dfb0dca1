/*
 * Collects the wrapped flow to completion, ignoring every value it emits.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class LaunchInCollector(private val flow: Flow<Any>) {

    suspend fun launchIn() {
        flow.collect()
    }
}
