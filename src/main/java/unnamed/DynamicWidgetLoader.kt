/*
 * Evaluates the widget's jsLogic against parentId to get a template type, turns that type's
 * ValueSupplier2 templates into values on the provider's dispatcher, and publishes the result to
 * resultState.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.common.dynamicwidget.DynamicWidget

internal class DynamicWidgetLoader(
    private val ownerProvider: DynamicWidgetProvider,
    private val owner: DynamicWidget,
    private val parentId: Map<String, Any>
) {
    suspend fun load() {
        val ownerProvider = this.ownerProvider
        val templateTypeString = ownerProvider.evaluator.evaluate(
            owner.jsLogic, parentId
        )
        // Starting empty means a null evaluation still publishes an empty list.
        var templates: List<Any> = listOf()
        if (templateTypeString != null) {
            withContext(ownerProvider.dispatcherHolder.dispatcher()) {
                // A missing templates map or key yields no items, and items of other types are
                // dropped.
                val templateItems: List<TemplateItem> = (owner.templates)?.get(templateTypeString) ?: emptyList()
                templates = templateItems.filterIsInstance<ValueSupplier2>()
                    .map { owner ->
                        owner.supply()
                    }
            }
        }
        ownerProvider.resultState.value = templates
    }
}
