package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

suspend fun ProducerScope<Unit>.observeFile(file: File) {
    // The canonical parent path is the key, so different spellings of one directory share an
    // observer.
    val dispatcher = file.parentFile.canonicalFile.path
    // Events from the shared directory observer are filtered down to this file's name.
    val listener: (String) -> Unit = { fileName ->
        if (fileName == file.name) {
            // Notify about changes
            this@observeFile.trySendBlocking(Unit)
        }
    }
    // One shared observer per parent directory; it starts watching with its first listener
    synchronized(MulticastFileObserver.b) {
        val fileObserver = MulticastFileObserver.c.getOrPut(dispatcher) { MulticastFileObserver(dispatcher) }
        fileObserver.a.add(listener)
        if (fileObserver.a.size == 1) {
            fileObserver.startWatching()
        }
    }
    val observer = FileObserverDisposable(dispatcher, listener)
    send(Unit) // always send at least once
    // Disposing on close removes this listener from the shared observer.
    awaitClose { observer.dispose() }
}
