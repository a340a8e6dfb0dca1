/*
 * Saves a loaded widget list by running SaveWidgetsJob with the given params on the repository's
 * background dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class LoadWidgetsContinuation(
    private val manager: WidgetRepository,
    private val params: WidgetsByScreenUseCase.Params,
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(result: List<*>) {
        withContext(manager.dispatcher.background(), SaveWidgetsJob(manager, result, params))
    }
}
