package ru.syredex.android.common.dynamicwidget

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PropertySource
import unnamed.ValueSupplier2
import unnamed.WidgetSyncModel

/**
 * Shows a screen's dynamic widget: collects the widget's input values from the screen's property
 * sources and hands the rows of the chosen template to onWidgets on every change.
 *
 * The template is chosen by the widget's js_logic; no script engine stands in the app, so a widget
 * is shown only when it has a single template (nothing to choose); otherwise no rows are handed on.
 */
class DynamicWidgetProvider(
    impressionTracker: EventTracker,
    private val sources: List<PropertySource>,
    private val onWidgets: (List<Any>) -> Unit,
    syncController: WidgetSyncModel,
    private val dispatchers: DispatcherProvider,
) {

    /** Suspends while the values are collected; a null widget or an unknown input shows nothing. */
    suspend fun load(widget: DynamicWidget?) {
        if (widget == null) return
        val params = widget.inputParams.orEmpty()
        // A widget that reads no values is shown at once.
        if (params.isEmpty()) {
            onWidgets(templateItems(widget))
            return
        }
        val flows = sources.map { it.propertiesFlow(params) }
        // Nothing is loaded unless every source produced a flow
        if (flows.isEmpty() || flows.contains(null)) return
        combine(flows.filterNotNull()) { maps -> maps.fold(emptyMap<String, Any?>()) { all, map -> all + map } }
            .collect { onWidgets(templateItems(widget)) }
    }

    private suspend fun templateItems(widget: DynamicWidget): List<Any> = withContext(dispatchers.io()) {
        val templates = widget.templates.orEmpty()
        val key = templates.keys.singleOrNull()
        // Only ValueSupplier2 items are kept, built on the io dispatcher.
        templates[key].orEmpty().filterIsInstance<ValueSupplier2<*>>().mapNotNull { it.supply() }
    }
}
