/*
 * Each emitted value replaces the file's contents through the scope's block, and the descriptor is
 * synced before emitValue returns.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

internal class SyncedFileScope<in T>(file: File, block: ScopeBlock<T>) :
    ScopeBase<T>(file, block), SuspendingEmitter<T> {
    override suspend fun emitValue(value: T) {
        if (closed.get()) {
            illegalState("This scope has already been closed.")
        }
        FileOutputStream(file).use {
            block.invoke(value, StreamWrapper(it))
            it.fd.sync()
        }
    }
}
