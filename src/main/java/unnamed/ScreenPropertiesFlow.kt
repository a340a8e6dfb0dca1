/*
 * Turns requested ids into a flow of maps from screen key to value, or null when a screen id
 * matches no property from getProperties. Each property reads from a per-instance cached state
 * flow, which PropertiesFlow combines into one map.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

abstract class ScreenPropertiesFlow: PropertySource {

	private val stateCache = mutableMapOf<ScreenProperty, MutableStateFlow<Any?>>()

	override fun propertiesFlow(properties: List<String>): Flow<Map<String, Any?>>? {
		// Ids without "screen" are dropped; "screen_isMainTab" resolves to IS_MAIN_TAB, while
		// "screen_foo" gives null.
		val screenProperties = properties.filter { ScreenProperty.isScreenProperty(it) }
			.map { id ->
				getProperties().find {
					ScreenProperty.screenKey(it) == id
				}
			}

		// If one of the properties is unknown, return null
		if (screenProperties.contains(null)) return null

		val knownProperties = screenProperties.requireNoNulls()

		// Repeated calls share one cached state flow per property; its null start value is
		// filtered out.
		val flows: Array<Flow<Any?>> = knownProperties
			.map { property ->
				stateCache[property] =
					stateCache[property] ?: MutableStateFlow(null)

				stateCache[property]!!
					.asStateFlow()
					.filterNotNull()
					.distinctUntilChanged()
			}
			.toTypedArray()

		return PropertiesFlow(flows, knownProperties)
	}

	abstract fun getProperties(): List<ScreenProperty>

	private class PropertiesFlow(
		private val flows: Array<Flow<Any?>>,
		private val properties: List<ScreenProperty>,
	) : Flow<Map<String, Any?>> {

		override suspend fun collect(
			collector: FlowCollector<Map<String, Any?>>,
		) {
			// Emits only after every flow has produced a value; it[index] follows the order of
			// properties.
			combine(*flows) {
				properties.mapIndexed { index, property ->
					ScreenProperty.screenKey(property) to it[index]
				}.let { mapOf(*it.toTypedArray()) }
			}.collect(collector)
		}
	}

	enum class ScreenProperty(
		val key: String,
		val type: KClass<*>,
	) {
		UNPAID_ITEMS_COUNT("unpaidItemsCount", Int::class),
		IS_MAIN_TAB("isMainTab", Boolean::class);

		companion object {
			private const val SCREEN_PREFIX = "screen"

			/**
			 * Substring match, so "screen" anywhere in the id passes.
			 */
			fun isScreenProperty(id: String): Boolean = id.contains(SCREEN_PREFIX)

			// Key under which a property appears in the requested list and the emitted map
			fun screenKey(property: ScreenProperty): String = "${SCREEN_PREFIX}_${property.key}"
		}
	}
}
