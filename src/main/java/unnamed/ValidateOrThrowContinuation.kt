/*
 * Checks a widget list on the IO dispatcher. A valid list is wrapped in Success; otherwise a new
 * WidgetSyncException is reported and returned as a Failure, not thrown.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun WidgetSyncModel.validateOrThrow(
    response: List<GridWidgetItem>,
): Result2<List<GridWidgetItem>> {
    val isValid = withContext(ioDispatcher) {
        WidgetListValidator.isValid(response)
    }

    return if (isValid) {
        Result2.Success(response)
    } else {
        val exception = WidgetSyncModel.WidgetSyncException()
        errorReporter.report(exception, true)
        Result2.Failure(exception)
    }
}
