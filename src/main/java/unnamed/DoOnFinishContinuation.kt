package unnamed

/** Runs [block] and then passes the received value on as a successful result. */
class DoOnFinishContinuation(
    private val block: suspend () -> Unit,
) : suspend (Any?) -> Any {

    /**
     * The block finishes before the value is wrapped. If it throws, no Success is produced.
     */
    override suspend fun invoke(value: Any?): Any {
        block()
        return Either.Success(value)
    }
}
