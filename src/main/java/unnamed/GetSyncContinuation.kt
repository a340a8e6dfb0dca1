/*
 * Reads the store's first snapshot; a missing value or snapshot gives -1L.
 */
package unnamed

import kotlinx.coroutines.flow.first

private suspend fun JavaDataStorage.getSync(key: LightDataKey<Any>): Any =
   dataStore.data.first()?.get(key) ?: -1L
