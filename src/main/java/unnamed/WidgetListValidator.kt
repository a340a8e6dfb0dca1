package unnamed

/**
 * Checks a widget list from the backend before it replaces the cached one, by the rule of
 * WidgetSyncModel's check (WidgetValidityCheck): every widget that can check
 * itself (Validatable2: banner, carousel, push, stories blocks...) must be valid; others pass.
 */
object WidgetListValidator {

    fun isValid(widgets: List<GridWidgetItem>): Boolean = widgets.filterIsInstance<Validatable2>().all { it.isValid() }
}
