/*
 * Submits the use cases and repeating flag to the sequencer, then awaits the result.
 */
package unnamed

class RepeatingRequestUpdate(
    private val control: CameraRequestControl,
    private val repeating: Boolean,
    private val useCases: LinkedHashSet<*>
) {

    suspend fun run() = control.sequencer.submit(useCases, repeating).await()
}
