/*
 * Reads the data and its version into the refs. On hd2 it writes the ref's current value back and
 * keeps the version that the write returns.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun readDataOrHandleCorruption(
  dataStore: Ref.ObjectRef<Any?>,
  storage: DataStoreReader<Any?>,
  userToken: Ref.IntRef
) {
  try {
    dataStore.element = storage.readData()
    userToken.element = storage.versionCounter().currentVersion()
  } catch (readEx: hd2) {
    // The ref still holds its previous value here, because the read threw before the assignment.
    userToken.element = storage.writeData(dataStore.element, true)
  }
}
