package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A source of named values a dynamic widget's logic reads (its input_params): the flow of the
 * requested values by id, or null when the source does not know one of them.
 */
interface PropertySource {
    fun propertiesFlow(properties: List<String>): Flow<Map<String, Any?>>?
}
