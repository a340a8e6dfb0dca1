package unnamed

/** Takes the result of the SBP bank selection sheet (the Flutter bridge waits on it). */
interface SbpResultReceiver {
    fun onSbpSelectionResult(result: DialogResult)
}
