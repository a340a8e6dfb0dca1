package unnamed

/**
 * An action which runs an [InterceptorChain] over the loader's interceptors
 * and returns its result.
 *
 * @param request current request
 * @param fetchResult the loader whose registry holds the interceptors
 * @param options the size passed to the chain
 * @param eventListener a lifecycle callback
 * @param mappedData its presence marks the placeholder as cached
 */
internal class ExecuteResultAction(
    private val request: LoadRequest,
    private val fetchResult: ScopeOptions,
    private val options: ImageSize,
    private val eventListener: LoadEventListener,
    private val mappedData: Renderable?
) {

    /**
     * The chain starts at interceptor index 0, and the request is passed as both the initial and
     * the current request. The placeholder counts as cached whenever mappedData is non-null.
     */
    suspend fun execute() = with(fetchResult.registry.interceptors) {
        val isPlaceholderCached = mappedData != null
        InterceptorChain(
            request,
            this,
            0,
            request,
            options,
            eventListener,
            isPlaceholderCached
        ).proceed()
    }
}
