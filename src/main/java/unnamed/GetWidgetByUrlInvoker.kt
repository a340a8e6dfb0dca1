/*
 * Loads a widget by handing the URL from its params to the use case.
 */
package unnamed

class GetWidgetByUrlInvoker(
    val params: WidgetUseCase.Params,
    val useCase: WidgetUseCase
) {

    suspend fun invoke(): WidgetLoadResult {
        val url = params.url
        return useCase.load(url)
    }
}
