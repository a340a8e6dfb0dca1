/*
 * Reads the connection chunk for sessionId under a fresh id from the provider's id source, then
 * hands the result to completer.b.
 */
package unnamed

internal class CameraCapturePipelineFuture(
    private val completer: q51.a,
    private val connection: Connection,
    private val sessionId: Int,
    private val provider: CaptureIdProvider
) {

    suspend operator fun invoke() {
        val id = provider.idSource.nextId()
        completer.b(connection.readChunk(sessionId, id))
    }
}
