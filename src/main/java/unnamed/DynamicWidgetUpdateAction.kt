/*
 * Starts a coroutine that builds one flow from all widget factories and loads the widget once per
 * map it emits. Each factory gets the widget's input parameters. The combined flow is buffered,
 * and each emitted map is handed to a WidgetLoader on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.common.dynamicwidget.DynamicWidget

internal class DynamicWidgetUpdateAction(
    private val widgetProvider: DynamicWidgetProvider,
    private val widget: DynamicWidget,
    private val bufferSize: Int,
) {

    /**
     * Each call launches a separate coroutine in the given scope and returns its Job.
     */
    fun start(scope: CoroutineScope) = scope.launch {
        WidgetUpdateAction(
            widgetProvider = widgetProvider,
            widget = widget,
            bufferSize = bufferSize
        )()
    }

    private class WidgetUpdateAction(
        private val widgetProvider: DynamicWidgetProvider,
        private val widget: DynamicWidget,
        private val bufferSize: Int,
    ) {

        suspend operator fun invoke() {
            // The list order is the regular factories, then the extra ones, and that order is kept
            // in the array passed to CombinedWidgetFlow.
            val factories = widgetProvider.factories + widgetProvider.extraFactories
            // A null parameter map is passed on as an empty map.
            val params = widget.inputParams.orEmpty()
            val flows = factories.map { it.create(params) }
            // Nothing is loaded unless every factory produced a flow
            val flow: Flow<Map<String, Any?>> = if (flows.isEmpty() || flows.contains(null)) {
                emptyFlow()
            } else {
                CombinedWidgetFlow(flows.filterNotNull().toList().toTypedArray())
            }

            // The buffer lets the combined flow run up to bufferSize maps ahead while a slow load
            // is still running.
            flow
                .buffer(bufferSize)
                .collect(WidgetMapCollector(widgetProvider, widget))
        }

        private class WidgetMapCollector(
            private val widgetProvider: DynamicWidgetProvider,
            private val widget: DynamicWidget,
        ) : FlowCollector<Map<String, Any?>> {

            override suspend fun emit(value: Map<String, Any?>) {
                // Emit suspends until the load for this map finishes, so the maps are loaded one
                // at a time, in order.
                withContext(widgetProvider.dispatchers.io) {
                    WidgetLoader(
                        widgetProvider = widgetProvider,
                        widget = widget,
                        map = value
                    )()
                }
            }
        }
    }
}
