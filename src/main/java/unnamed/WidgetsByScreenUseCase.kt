/*
 * Loads grid widgets for a screen from the backend, optionally narrowed to a space, and returns
 * success in every case: a missing widget list or a failed request both become an empty list.
 */
package unnamed


class WidgetsByScreenUseCase(
    private val api: BackendApi,
) {
    suspend fun loadWidgets(
        params: Params,
    ): Result<Exception, List<GridWidgetItem>> {
        val screen = params.screen.value
        // The empty value of Space.EMPTY becomes null, while FINE_LIST, for example, passes
        // fineList.
        val space = params.space.value.ifEmpty { null }

        val widgets: Result<Exception, List<GridWidgetItem>> =
            when (val result = api.getWidgetsByScreen(screen, space)) {
                is Result.Failure -> Result.Failure(result.error)
                is Result.Success -> Result.Success(result.value.widgets ?: emptyList())
            }

        // A failed request is reported as an empty widget list
        return when (widgets) {
            is Result.Success -> Result.Success(widgets.value)
            is Result.Failure -> Result.Success(emptyList())
        }
    }

    /**
     * Space defaults to EMPTY, so callers may pass only a screen.
     */
    data class Params(
        val screen: Screen,
        val space: Space = Space.EMPTY,
    )

    enum class Screen(val value: String) {
        TAX_LIST("taxlist"),
        TAX_DETAILS("tax_details");

        companion object
    }

    enum class Space(val value: String) {
        EMPTY(""),
        FINE_LIST("fineList"),
        TAX_LIST("taxlist");

        companion object
    }
}
